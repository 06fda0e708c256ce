/*
 * Stand-in for the Tapdaq ad SDK, which is not served here (see README). Init succeeds, every load
 * answers "no fill" through its listener, and nothing is ready to show unless a test makes a
 * placement ready; other ad events happen only when a test calls the listener the stand-in holds.
 */
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMBannerAdSizes;
import com.tapdaq.sdk.listeners.TMAdListener;

public class TMBannerAdView extends FrameLayout {
    private TMAdListener listener;
    private String placement;

    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, String placement, TMBannerAdSizes size, TMAdListener listener) {
        this.placement = placement;
        this.listener = listener;
        listener.didFailToLoad(new TMAdError(20, "No fill"));
    }

    public String getPlacement() {
        return placement;
    }

    public TMAdListener getListener() {
        return listener;
    }
}
