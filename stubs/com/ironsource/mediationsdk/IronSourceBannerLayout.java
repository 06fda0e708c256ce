/*
 * Stand-in for the IronSource ad SDK, which is not served here (see README). Init succeeds, every
 * load answers "no fill" through its listener, and an ad event happens only when a test calls the
 * listener that the stand-in holds.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public BannerListener getBannerListener() {
        return listener;
    }
}
