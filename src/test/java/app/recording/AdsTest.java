/*
 * Robolectric tests of the ad helpers, driven through MainActivity. Each test builds the activity
 * and then fires banner and interstitial listener callbacks by hand. It checks footer visibility,
 * the click counts and expiry times kept in SharedPreferences, and the load and show calls
 * recorded in IronSource.loads and in Tapdaq's calls list. Expiry times are checked against the
 * clock around each click, and expire moves a stored expiry into the past to test what happens
 * after the window ends.
 */
package app.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import evtarex.videocall.recorder.Main.MainActivity;
import evtarex.videocall.recorder.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Home interstitial placement used by the Tapdaq tests.
     */
    private static final String HOME = "recimo_inter_home";
    /**
     * getInstance hands back one shared object, so its recorded calls would carry over between
     * tests if they weren't cleared.
     */
    private final Tapdaq tapdaq = Tapdaq.getInstance();

    /**
     * Both call lists are static or shared state, so without this step each test would see the
     * loads and calls from earlier tests.
     */
    @Before
    public void clearStandIns() {
        IronSource.loads.clear();
        tapdaq.calls.clear();
    }

    @Test
    public void homeScreenBannerShowsWhenLoadedHidesAndCountsOnClickAndGoesWithTheScreen() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // requested the home banner.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FrameLayout footer = controller.get().findViewById(R.id.banner_footer);
        assertEquals(Arrays.asList("Recimo_bnr_home"), IronSource.loads);
        // The banner layout is the footer's first child, and its listener is called directly to
        // act as the ad network.
        IronSourceBannerLayout banner = (IronSourceBannerLayout) footer.getChildAt(0);
        banner.getBannerListener().onBannerAdLoaded();
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Taken before the click, so the stored expiry can be bounded between this time and now,
        // each plus the window.
        long before = System.currentTimeMillis();
        banner.getBannerListener().onBannerAdClicked();
        assertEquals(View.GONE, footer.getVisibility());
        // A home banner click is stored with a 5-minute window, while the rec banner test below
        // expects 60 minutes.
        assertClickStored(controller.get().getSharedPreferences("SAVING", 0), "counterBn", "Expireddat", before, 5);

        // Destroying the activity runs onDestroy, which must leave the footer with no banner view.
        controller.destroy();
        assertEquals(0, footer.getChildCount());
    }

    @Test
    public void recBannerClickIsStoredForAnHour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the home banner load from onCreate so that only the rec banner request is checked.
        IronSource.loads.clear();
        IronSourceAds.showRecBanner(activity);
        assertEquals(Arrays.asList("Recimo_bnr_rec"), IronSource.loads);
        FrameLayout footer = activity.findViewById(R.id.banner_footer);
        long before = System.currentTimeMillis();
        ((IronSourceBannerLayout) footer.getChildAt(0)).getBannerListener().onBannerAdClicked();
        assertClickStored(activity.getSharedPreferences("SAVING", 0), "counterBn", "Expireddat", before, 60);
    }

    @Test
    public void bannerLoadsStopAfterTheSixthClickAndResumeOnceTheCountExpires() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout footer = activity.findViewById(R.id.banner_footer);
        // Each round clicks the current banner and then requests a new one. loads is cleared
        // before each request, so only the request after the sixth click is checked, and it must
        // load nothing.
        for (int click = 1; click <= 6; click++) {
            ((IronSourceBannerLayout) footer.getChildAt(0)).getBannerListener().onBannerAdClicked();
            IronSource.loads.clear();
            IronSourceAds.showHomeBanner(activity);
        }
        assertTrue(IronSource.loads.isEmpty());

        // Only the expiry moves; the stored count stays at six, yet the next request must load
        // again.
        expire(activity.getSharedPreferences("SAVING", 0), "Expireddat");
        IronSourceAds.showHomeBanner(activity);
        assertEquals(Arrays.asList("Recimo_bnr_home"), IronSource.loads);
    }

    @Test
    public void interstitialClicksAreCappedForAnHour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // initAds requests the home banner and then the interstitial, in that order.
        IronSourceAds.initAds(activity);
        assertEquals(Arrays.asList("Recimo_bnr_home", "interstitial"), IronSource.loads);
        long before = System.currentTimeMillis();
        // This is the interstitial listener that initAds registered.
        IronSource.getInterstitialListener().onInterstitialAdClicked();
        // Interstitial clicks use their own preference file and keys, separate from banner clicks,
        // with a 60-minute window.
        assertClickStored(activity.getSharedPreferences("Counter", 0), "count", "Expireddate", before, 60);

        // Five more clicks bring the count to six. After that initAds requests nothing, and once
        // the expiry passes it requests only the interstitial.
        for (int click = 2; click <= 6; click++) {
            IronSource.getInterstitialListener().onInterstitialAdClicked();
        }
        IronSource.loads.clear();
        IronSourceAds.initAds(activity);
        assertTrue(IronSource.loads.isEmpty());

        expire(activity.getSharedPreferences("Counter", 0), "Expireddate");
        IronSourceAds.initAds(activity);
        assertEquals(Arrays.asList("interstitial"), IronSource.loads);
    }

    @Test
    public void tapdaqPreloadsEveryRequestedPlacementOnceInitialisedAndAgainAfterAClose() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second TapdaqAds on the same activity, separate from the one onCreate built.
        TapdaqAds ads = new TapdaqAds(activity);
        // This instance loads no banner; a preload that fills must not need one.
        tapdaq.makeReady("interstitial", "recimo_inter_send");
        ads.initializeWithReload();
        ads.enableHomeInterstitial();
        ads.enableRecInterstitial();
        ads.enableSendInterstitial();
        // Nothing loads at once. The preloads run only when the main looper is idled, in the order
        // the placements were enabled, with the interstitial before the video for each one.
        assertTrue(tapdaq.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        String[] preloads = {"load interstitial recimo_inter_home", "load video recimo_inter_home",
                "load interstitial recimo_inter_rec", "load video recimo_inter_rec",
                "load interstitial recimo_inter_send", "load video recimo_inter_send"};
        assertEquals(Arrays.asList(preloads), tapdaq.calls);

        tapdaq.calls.clear();
        ads.showSendInterstitial();
        // Closing the shown ad must run the same six preloads again, right after the show call.
        tapdaq.closeShownAd();
        assertEquals("show interstitial recimo_inter_send", tapdaq.calls.get(0));
        assertEquals(Arrays.asList(preloads), tapdaq.calls.subList(1, tapdaq.calls.size()));
    }

    @Test
    public void tapdaqShowsOneAdACallTheVideoFirst() {
        // Both formats are ready before the activity exists, so onCreate's home interstitial call
        // has a choice and must show only the video.
        tapdaq.makeReady("video", HOME);
        tapdaq.makeReady("interstitial", HOME);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("show video " + HOME), tapdaq.calls);

        TapdaqAds ads = new TapdaqAds(activity);
        // Of these two calls only the home one shows something, and this time it is the
        // interstitial. The rec placement was never made ready.
        ads.showHomeInterstitial();
        ads.showRecInterstitial();
        assertEquals(Arrays.asList("show video " + HOME, "show interstitial " + HOME), tapdaq.calls);
    }

    @Test
    public void tapdaqBannersShowWhenLoadedAndHideOnClick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One banner view serves both placements, so loadRecBanner from a separate TapdaqAds
        // instance changes the placement that onCreate set.
        TMBannerAdView banner = activity.findViewById(R.id.adBanner);
        assertEquals("recimo_bnr_home", banner.getPlacement());
        new TapdaqAds(activity).loadRecBanner();
        assertEquals("recimo_bnr_rec", banner.getPlacement());
        banner.getListener().didLoad();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.getListener().didClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * Checks a first click. The count must be 1, and the stored expiry minus the window must fall
     * between before and now. For example, a click at time t with a 60-minute window stores t +
     * 3_600_000.
     */
    private static void assertClickStored(SharedPreferences preferences, String count, String expiry, long before,
                                          int minutes) {
        assertEquals(1, preferences.getInt(count, 0));
        long stored = preferences.getLong(expiry, 0) - TimeUnit.MINUTES.toMillis(minutes);
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
    }

    /** The test's own time: the stored expiry has just passed. */
    private static void expire(SharedPreferences preferences, String expiry) {
        // One millisecond in the past, so any comparison with the current time treats the window
        // as over.
        preferences.edit().putLong(expiry, System.currentTimeMillis() - 1).apply();
    }
}
