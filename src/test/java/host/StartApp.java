package host;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtarex.videocall.recorder.Main.MainActivity;
import evtarex.videocall.recorder.R;

/**
 * The start command (README): runs the app in its host, Robolectric. The host puts two recordings
 * into its media store; MainActivity starts (Splash's store check stays in force, so the run
 * begins behind it) and what its list shows is printed row by row.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host.registerMediaStore();
        Host.addVideo(context, "Video call with Anna.mp4", 754_000, 48_500_000, System.currentTimeMillis() / 1000 - 86_400);
        Host.addVideo(context, "Video call with Ben.mp4", 1_312_000, 97_200_000, System.currentTimeMillis() / 1000);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recordings);
        Host.idleUntil(() -> list.getChildCount() == 2);
        System.out.println("MainActivity shows " + list.getChildCount() + " recordings:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + text(list, i, R.id.recording_title) + "  |  " + text(list, i, R.id.recording_details));
        }
    }

    private static CharSequence text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText();
    }
}
