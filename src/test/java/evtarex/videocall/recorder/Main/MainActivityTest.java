package evtarex.videocall.recorder.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import app.recording.MediaStoreDataSource;
import app.recording.RecordingRepository;
import evtarex.videocall.recorder.R;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homeScreenListsRecordingsFollowsChangesAndSelectsOnLongPress() throws Exception {
        Host.registerMediaStore();
        Host.addVideo(context, "call-anna.mp4", 65_000, 2_048_000, 1_700_000_000);
        Host.addVideo(context, "call-ben.mp4", 5_000, 1_024, 1_700_000_100);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recordings);
        // Rows appear only after work that is posted to the main looper, so Host.idleUntil polls
        // up to 500 times, 10 ms apart. It never fails by itself; if the count is not reached, the
        // assertions that follow fail instead.
        Host.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("call-anna.mp4", title(list, 0));
        // A 65_000 ms duration shows as "01:05", minutes and seconds, followed by the separator;
        // the rest of the details text (size, date) is not pinned down.
        assertTrue(details(list, 0).startsWith("01:05 · "));

        // The repository insert goes to the same content URI the activity lists, with no Host
        // helper involved, so only a change notification can make the new row appear.
        new RecordingRepository(new MediaStoreDataSource(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "call-cleo.mp4", "video/mp4", null);
        Host.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("call-cleo.mp4", title(list, 2));

        View row = list.getChildAt(1);
        assertFalse(row.isActivated());
        // The long press is built by hand: a DOWN 5 px inside row 1's top-left corner, then 2 s of
        // main-looper time so the long-press timeout fires, then an UP with the same down time.
        long down = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Selection shows as the row's activated state after its rebind, and row 0 stays
        // unselected, so the press selects only the row under it.
        assertTrue(list.getChildAt(1).isActivated());
        assertFalse(list.getChildAt(0).isActivated());
    }

    @Test
    public void termsPageOpensFromTheMenuLoadsItsPageAndGoesBack() {
        Host.registerMediaStore();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A RoboMenuItem carrying the terms id drives the menu handler directly, without inflating
        // a menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_terms));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_T.class.getName(), started.getComponent().getClassName());

        // The terms activity is built from the captured intent, so any extras MainActivity put on
        // it reach the new activity.
        ActivityController<MainActivity_T> terms = Robolectric.buildActivity(MainActivity_T.class, started).setup();
        WebView web = terms.get().findViewById(R.id.web);
        // The WebView shadow records the URL passed to it; nothing is rendered.
        assertEquals("file:///android_asset/t_.html", shadowOf(web).getLastLoadedUrl());
        terms.get().findViewById(R.id.ic_back).performClick();
        assertTrue(terms.get().isFinishing());
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.recording_title)).getText().toString();
    }

    private static String details(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.recording_details)).getText().toString();
    }
}
