/*
 * Shows the bundled t_.html page in a WebView under a back icon. Tapping the icon runs the same
 * back handling as the system back key, which then finishes the activity.
 */
package evtarex.videocall.recorder.Main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import evtarex.videocall.recorder.R;

public class MainActivity_T extends AppCompatActivity {

    ImageView backIcon;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_t);


        backIcon = findViewById(R.id.ic_back);

        WebView webv = findViewById(R.id.web);
        webv.loadUrl("file:///android_asset/t_.html");

        backIcon.setOnClickListener(v -> goBack(v));
        // The listener returns true, so the long press is consumed. setLongClickable(false) also
        // turns long clicks off, so the page reacts to no long press.
        webv.setOnLongClickListener(v -> consumeLongClick(v));
        webv.setLongClickable(false);

    }

    private void goBack(View v) {
        onBackPressed();
    }

    private static boolean consumeLongClick(View v) {
        return true;
    }

}
