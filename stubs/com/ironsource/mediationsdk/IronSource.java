/*
 * Stand-in for the IronSource ad SDK, which is not served here (see README). Init succeeds, every
 * load answers "no fill" through its listener, and an ad event happens only when a test calls the
 * listener that the stand-in holds.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.ArrayList;
import java.util.List;

public final class IronSource {
    /** The placements loaded so far, banners by name and interstitials as "interstitial". */
    public static final List<String> loads = new ArrayList<>();
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placement) {
        loads.add(placement);
        banner.getBannerListener().onBannerAdLoadFailed(noFill());
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static InterstitialListener getInterstitialListener() {
        return interstitialListener;
    }

    public static void loadInterstitial() {
        loads.add("interstitial");
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(noFill());
        }
    }

    private static IronSourceError noFill() {
        return new IronSourceError(509, "No fill");
    }
}
