/*
 * Stand-in for the Tapdaq ad SDK, which is not served here (see README). Init succeeds, every load
 * answers "no fill" through its listener, and nothing is ready to show unless a test makes a
 * placement ready; other ad events happen only when a test calls the listener the stand-in holds.
 */
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();

    /** What was asked of the stand-in, in order: "load video <placement>", "show interstitial <placement>". */
    public final List<String> calls = new ArrayList<>();
    private final Set<String> ready = new HashSet<>();
    private final TapdaqConfig config = new TapdaqConfig();
    private TMAdListener shownListener;

    private Tapdaq() {
    }

    public static Tapdaq getInstance() {
        return instance;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config,
                           TMInitListener listener) {
        // As with the real SDK, the listener hears of it later, on the main thread.
        new Handler(Looper.getMainLooper()).post(listener::didInitialise);
    }

    public void loadInterstitial(Activity activity, String placement, TMAdListener listener) {
        load("interstitial", placement, listener);
    }

    public void loadVideo(Activity activity, String placement, TMAdListener listener) {
        load("video", placement, listener);
    }

    public boolean isInterstitialReady(Activity activity, String placement) {
        return ready.contains("interstitial " + placement);
    }

    public boolean isVideoReady(Activity activity, String placement) {
        return ready.contains("video " + placement);
    }

    public void showInterstitial(Activity activity, String placement, TMAdListener listener) {
        show("interstitial", placement, listener);
    }

    public void showVideo(Activity activity, String placement, TMAdListener listener) {
        show("video", placement, listener);
    }

    /** A test's own call: an ad of this kind ("interstitial" or "video") is ready for the placement. */
    public void makeReady(String kind, String placement) {
        ready.add(kind + " " + placement);
    }

    /** A test's own call: the ad last shown is closed. */
    public void closeShownAd() {
        shownListener.didClose();
    }

    private void load(String kind, String placement, TMAdListener listener) {
        calls.add("load " + kind + " " + placement);
        if (ready.contains(kind + " " + placement)) {
            listener.didLoad();
        } else {
            listener.didFailToLoad(new TMAdError(20, "No fill"));
        }
    }

    private void show(String kind, String placement, TMAdListener listener) {
        calls.add("show " + kind + " " + placement);
        ready.remove(kind + " " + placement);
        shownListener = listener;
        listener.didDisplay();
    }
}
