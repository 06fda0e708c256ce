/*
 * Runs Tapdaq ads for one activity: a banner in the adBanner view, and an interstitial plus a
 * video for each of three placements, home, rec and send. The enable methods flag a placement and
 * initialize the SDK, but the listener used there only calls its parent. Within this class,
 * interstitials and videos are therefore requested only by initializeWithReload or when a shown ad
 * closes, and both paths request every flagged placement. The show methods play whichever ad is
 * ready. A shared listener handles loads, clicks and closes for all of them.
 */
package app.recording;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import evtarex.videocall.recorder.R;

/**
 * Each instance is tied to one activity and holds that activity's banner; interstitialLoaded is
 * static and shared across instances.
 */
public class TapdaqAds extends TMAdListener {
    /**
     * Read by both initialize methods, so any change must happen before either is called.
     */
    public static String appId = "YOUR_TAPDAQ_APP_ID";
    public static String appKey = "YOUR_TAPDAQ_CLIENT_KEY";
    private final AppCompatActivity activity;
    public TMBannerAdView banner;
    /**
     * Set by the enable methods and not cleared in this class. These flags decide which placements
     * ReloadInitListener and didClose request.
     */
    public boolean homeInterstitialRequested;
    public boolean recInterstitialRequested;
    public boolean sendInterstitialRequested;
    public static boolean interstitialLoaded;

    public TapdaqAds(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void enableHomeInterstitial() {
        homeInterstitialRequested = true;
        initialize();
    }

    public void enableRecInterstitial() {
        recInterstitialRequested = true;
        initialize();
    }

    public void enableSendInterstitial() {
        sendInterstitialRequested = true;
        initialize();
    }

    /**
     * Uses the SDK's current config. Success starts no loads, because TapdaqInitListener only
     * calls its parent.
     */
    public void initialize() {
        TapdaqConfig config = Tapdaq.getInstance().config();
        Tapdaq.getInstance().initialize(activity, appId, appKey, config, new TapdaqInitListener());
    }

    /**
     * Initializes the same way, but on success requests an interstitial and a video for each
     * flagged placement.
     */
    public void initializeWithReload() {
        TapdaqConfig config = Tapdaq.getInstance().config();
        Tapdaq.getInstance().initialize(activity, appId, appKey, config, new ReloadInitListener());
    }

    public class ReloadInitListener extends TMInitListener {
        @Override
        public void didInitialise() {
            super.didInitialise();
            // Each flagged placement gets two requests, each with its own listener. For example,
            // with home and send flagged, four loads start.
            if (homeInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_home", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_home", new AdEventListener());
            }
            if (recInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_rec", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_rec", new AdEventListener());
            }
            if (sendInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_send", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_send", new AdEventListener());
            }
        }

        @Override
        public void didFailToInitialise(TMAdError error) {
            super.didFailToInitialise(error);
        }
    }

    private class TapdaqInitListener extends TMInitListener {
        @Override
        public void didInitialise() {
            super.didInitialise();
        }

        @Override
        public void didFailToInitialise(TMAdError error) {
            super.didFailToInitialise(error);
        }
    }
    /**
     * The video is checked first; the interstitial is shown only when no video is ready.
     */
    public void showHomeInterstitial(){
        if (Tapdaq.getInstance().isVideoReady(activity, "recimo_inter_home")){
            Tapdaq.getInstance().showVideo(activity, "recimo_inter_home", new AdEventListener());
        } else if (Tapdaq.getInstance().isInterstitialReady(activity,"recimo_inter_home")){
            Tapdaq.getInstance().showInterstitial(activity, "recimo_inter_home", new AdEventListener());
        }
    }
    public void showRecInterstitial(){
        // Uses the same video-first fallback as showHomeInterstitial, for the rec placement.
        if (Tapdaq.getInstance().isVideoReady(activity, "recimo_inter_rec")){
            Tapdaq.getInstance().showVideo(activity, "recimo_inter_rec", new AdEventListener());
        } else if (Tapdaq.getInstance().isInterstitialReady(activity,"recimo_inter_rec")){
            Tapdaq.getInstance().showInterstitial(activity, "recimo_inter_rec", new AdEventListener());
        }
    }
    public void showSendInterstitial(){
        // If neither ad is ready for the send placement, the call does nothing and requests no new
        // load.
        if (Tapdaq.getInstance().isVideoReady(activity, "recimo_inter_send")){
            Tapdaq.getInstance().showVideo(activity, "recimo_inter_send", new AdEventListener());
        } else if (Tapdaq.getInstance().isInterstitialReady(activity,"recimo_inter_send")){
            Tapdaq.getInstance().showInterstitial(activity, "recimo_inter_send", new AdEventListener());
        }
    }
    /**
     * The layout must hold a TMBannerAdView with id adBanner. The banner field now points at this
     * activity's view.
     */
    public void loadHomeBanner (){
        // Replaces the banner field, so didLoad and didClick from any listener of this instance
        // act on this view.
        banner = activity.findViewById(R.id.adBanner);
        banner.load(activity, "recimo_bnr_home", TMBannerAdSizes.SMART, new AdEventListener());
    }

    public void loadRecBanner (){
        banner = activity.findViewById(R.id.adBanner);
        banner.load(activity, "recimo_bnr_rec", TMBannerAdSizes.SMART, new AdEventListener());
    }

    /**
     * One listener serves banners, interstitials and videos. Any successful load therefore sets
     * interstitialLoaded and shows the banner view, if this activity loaded one.
     */
    private class AdEventListener extends TMAdListener {
        @Override
        public void didFailToLoad(TMAdError error) {
            
        }

        @Override
        public void didLoad() {
            Log.d("Main_Data", "Main_InterstitieldReady");
            interstitialLoaded = true;
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void didDisplay() {
        }

        @Override
        public void didClose() {
            // Reloads every flagged placement, not only the one just closed. Closing a home ad
            // while rec is also flagged requests both again.
            if (homeInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_home", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_home", new AdEventListener());
            }
            if (recInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_rec", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_rec", new AdEventListener());
            }
            if (sendInterstitialRequested) {
                Tapdaq.getInstance().loadInterstitial(activity, "recimo_inter_send", new AdEventListener());
                Tapdaq.getInstance().loadVideo(activity, "recimo_inter_send", new AdEventListener());
            }
        }

        @Override
        public void didRefresh() {

        }

        @Override
        public void didClick() {
            // Any click, including one on an interstitial or video, hides the banner view until a
            // later successful load makes it visible again.
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }

    }
}
