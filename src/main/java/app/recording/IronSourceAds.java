/*
 * Shows ironSource banners in a footer container and loads an interstitial, and caps both by click
 * counts kept in SharedPreferences with an expiry time. initAds must run first. It initializes the
 * SDK, restores both counters and sets up the interstitial while the cap allows. showHomeBanner
 * and showRecBanner reread the banner count and then build a banner. Each click raises a counter,
 * stores it and pushes its expiry forward. Once that expiry passes, the restore methods wipe the
 * stored values and the count starts again at 0. All state is static and shared across activities,
 * and banner and bannerContainer hold only the latest load, which is what destroyBanner acts on.
 */
package app.recording;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import evtarex.videocall.recorder.R;

import java.util.concurrent.TimeUnit;

public class IronSourceAds {
    /**
     * Each load call replaces this value, so only the most recently created banner is held here.
     */
    private static IronSourceBannerLayout banner;
    private static FrameLayout bannerContainer;
    /**
     * Counts banner clicks within the current expiry window and is mirrored to the SAVING
     * preferences under counterBn. Values 0 to 5 still allow loading, so loading stops once the
     * sixth click is recorded.
     */
    public static int bannerCounter;
    /**
     * Counts interstitial clicks the same way and is mirrored under count in the separate Counter
     * preferences.
     */
    public static int interstitialCounter;
    /**
     * Set to true when the SDK reports an interstitial ready.
     */
    public static boolean interstitialReady;

    /**
     * Looks up the footer, creates a SMART banner and attaches it before setting the listener and
     * requesting placement Recimo_bnr_home. It does not reread the stored count, so it relies on
     * the value from the last restore or click.
     */
    public static void loadHomeBanner(Activity activity) {
        bannerContainer = activity.findViewById(R.id.banner_footer);
        banner = IronSource.createBanner(activity, ISBannerSize.SMART);
        // The banner fills the container in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the banner beneath any other children of the footer.
        bannerContainer.addView(banner, 0, layoutParams);
        if (banner != null) {
            banner.setBannerListener(new BannerListener() {

                @Override
                public void onBannerAdLoaded() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLoaded");
                    // The footer is made visible only here, once an ad has actually loaded.
                    IronSourceAds.bannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLoadFailed " + error);
                }

                @Override
                public void onBannerAdClicked() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdClicked");
                    // A click hides the footer and records the click. With a click at time T, the
                    // count survives until T plus 300000 ms.
                    IronSourceAds.bannerContainer.setVisibility(View.GONE);
                    IronSourceAds.bannerCounter++;

                    SharedPreferences preferences = activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("counterBn", bannerCounter);
                    // Every click rewrites the expiry, so the window runs from the latest click,
                    // not the first.
                    editor.putLong("Expireddat", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5));
                    editor.apply();

                }

                @Override
                public void onBannerAdScreenPresented() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdScreenPresented");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdScreenDismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLeftApplication");
                }
            });

            // With the count at 6 or more, the banner is still created and attached but no ad is
            // requested, so the footer never becomes visible.
            if (bannerCounter <= 5) {
                IronSource.loadBanner(banner, "Recimo_bnr_home");
            }
        }
    }

    /**
     * Same flow as loadHomeBanner for placement Recimo_bnr_rec, except that a click extends the
     * expiry to 60 minutes.
     */
    public static void loadRecBanner(Activity activity) {
        bannerContainer = activity.findViewById(R.id.banner_footer);
        banner = IronSource.createBanner(activity, ISBannerSize.SMART);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bannerContainer.addView(banner, 0, layoutParams);
        if (banner != null) {
            banner.setBannerListener(new BannerListener() {

                @Override
                public void onBannerAdLoaded() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLoaded");
                    IronSourceAds.bannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError error) {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLoadFailed " + error);
                }

                @Override
                public void onBannerAdClicked() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdClicked");
                    IronSourceAds.bannerContainer.setVisibility(View.GONE);
                    IronSourceAds.bannerCounter++;

                    SharedPreferences preferences = activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("counterBn", bannerCounter);
                    // Uses the same SAVING file and keys as the home banner, so whichever banner
                    // was clicked last decides whether the window is 5 or 60 minutes.
                    editor.putLong("Expireddat", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(60));
                    editor.apply();
                }

                @Override
                public void onBannerAdScreenPresented() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdScreenPresented");
                }

                @Override
                public void onBannerAdScreenDismissed() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdScreenDismissed");
                }

                @Override
                public void onBannerAdLeftApplication() {
                    Log.d("MainActivity", "MainActivity_App_BannerAdLeftApplication");
                }
            });

            if (bannerCounter <= 5) {
                IronSource.loadBanner(banner, "Recimo_bnr_rec");
            }
        }
    }

    /**
     * Acts only on the banner from the latest load call, and skips the view removal if no
     * container was ever looked up.
     */
    public static void destroyBanner() {
        IronSource.destroyBanner(banner);

        if (bannerContainer != null) {
            bannerContainer.removeView(banner);
        }
        Log.d("MainActivity", "MainActivity_App_destroyBanner");
    }

    /**
     * Both counters are restored before any cap is checked, so clicks stored in an unexpired
     * window count. The interstitial is set up only while at most 5 clicks are recorded.
     */
    public static void initAds(Activity activity) {
        Log.d("MainActivity", "App_initAds");
        IronSource.init(activity, "YOUR_IRONSOURCE_APP_KEY");

        restoreBannerCounter(activity);
        restoreInterstitialCounter(activity);

        if (interstitialCounter <= 5) {
            setupInterstitial(activity);
        }
    }

    public static void setupInterstitial(Activity activity) {

        // The listener is registered before the load request below, so callbacks from that load
        // reach it.
        IronSource.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialAdReady() {
                Log.d("MainActivity", "MainActivity_App_InterstitialAdReady");
                interstitialReady = true;
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                Log.d("MainActivity", "MainActivity_App_InterstitialAdLoadFailed");
            }

            @Override
            public void onInterstitialAdClosed() {
                Log.d("MainActivity", "MainActivity_App_InterstitialAdClosed");
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                Log.d("MainActivity", "MainActivity_App_InterstitialAdShowFailed");
            }

            @Override
            public void onInterstitialAdClicked() {
                // Each click adds one and restarts a 60-minute window in the Counter file, which
                // is separate from the banner file.
                interstitialCounter++;

                SharedPreferences preferences = activity.getSharedPreferences("Counter", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("count", interstitialCounter);
                editor.putLong("Expireddate", System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(60));
                editor.apply();
            }
        });

        if (interstitialCounter <= 5) {
            IronSource.loadInterstitial();
        }
    }

    /**
     * The count is read after the expiry check, so once the stored values expire it is 0.
     */
    public static void restoreBannerCounter(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("SAVING", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // A missing timestamp reads as -1, which is never after the current time, so with no
        // stored data the count starts at 0.
        long expiredDate = preferences.getLong("Expireddat", -1);
        boolean expired = expiredDate <= System.currentTimeMillis();
        if (expired) {
            editor.clear();
            editor.apply();
        }
        bannerCounter = preferences.getInt("counterBn", 0);
    }

    /**
     * Mirrors restoreBannerCounter for the Counter file. It clears the file once Expireddate has
     * passed, then reads count with 0 as the default.
     */
    public static void restoreInterstitialCounter(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("Counter", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        long expiredDate = preferences.getLong("Expireddate", -1);
        boolean expired = expiredDate <= System.currentTimeMillis();
        if (expired) {
            editor.clear();
            editor.apply();
        }
        interstitialCounter = preferences.getInt("count", 0);
    }

    /**
     * Rereads the counter before the cap check, so an expired window resets the count first. For
     * example, 6 stored clicks whose window has passed become 0, and the banner loads.
     */
    public static void showHomeBanner(Activity activity) {
        restoreBannerCounter(activity);
        if (bannerCounter <= 5) {
            loadHomeBanner(activity);
        }
    }

    /**
     * Same as showHomeBanner, but builds the banner through loadRecBanner.
     */
    public static void showRecBanner(Activity activity) {
        restoreBannerCounter(activity);
        if (bannerCounter <= 5) {
            loadRecBanner(activity);
        }
    }

}
