/*
 * Builds the home screen. A RecyclerView with multi-row selection shows recordings from a
 * repository over the external MediaStore video collection, and the home banners and interstitial
 * are requested at startup. The list reaches the adapter through LiveData observed with this
 * activity as its lifecycle owner. The options menu opens MainActivity_T, and onDestroy removes
 * the IronSource banner.
 */
package evtarex.videocall.recorder.Main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recording.IronSourceAds;
import app.recording.MediaStoreDataSource;
import app.recording.Recording;
import app.recording.RecordingRepository;
import app.recording.TapdaqAds;
import app.recordings.RecordingAdapter;
import app.recordings.RecordingDetailsLookup;
import app.recordings.RecordingKeyProvider;

import evtarex.videocall.recorder.R;

import java.util.ArrayList;

/**
 * The home screen: the device's recordings, kept current while the screen lives, with the home
 * banners and interstitial.
 */
public class MainActivity extends AppCompatActivity {

    RecordingAdapter adapter;
    TapdaqAds tapdaqAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recordings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and the first list arrives later from the observer set up
        // below.
        adapter = new RecordingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The tracker is built after the adapter is set on the RecyclerView. Its keys are
        // Recording objects held in parcelable storage, so the key type must match the provider
        // and the lookup.
        adapter.setSelectionTracker(new SelectionTracker.Builder<>("recordings", recyclerView,
                new RecordingKeyProvider(adapter), new RecordingDetailsLookup(recyclerView),
                StorageStrategy.createParcelableStorage(Recording.class)).build());

        RecordingRepository repository = new RecordingRepository(
                new MediaStoreDataSource(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        // asLiveData collects the flow only while an observer is active. Observing with this
        // activity ties the query and change tracking to the activity being at least started.
        FlowLiveDataConversions.asLiveData(repository.getRecordings())
                .observe(this, recordings -> adapter.replaceRecordings(recordings));

        IronSourceAds.showHomeBanner(this);
        tapdaqAds = new TapdaqAds(this);
        tapdaqAds.loadHomeBanner();
        tapdaqAds.showHomeInterstitial();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_terms) {
            startActivity(new Intent(this, MainActivity_T.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still alive.
        IronSourceAds.destroyBanner();
        super.onDestroy();
    }
}
