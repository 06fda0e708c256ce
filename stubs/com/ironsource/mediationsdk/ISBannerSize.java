/*
 * Stand-in for the IronSource ad SDK, which is not served here (see README). Init succeeds, every
 * load answers "no fill" through its listener, and an ad event happens only when a test calls the
 * listener that the stand-in holds.
 */
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();

    private ISBannerSize() {
    }
}
