/*
 * Stand-in for the Tapdaq ad SDK, which is not served here (see README). Init succeeds, every load
 * answers "no fill" through its listener, and nothing is ready to show unless a test makes a
 * placement ready; other ad events happen only when a test calls the listener the stand-in holds.
 */
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMAdListener {
    public void didLoad() {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didDisplay() {
    }

    public void didClick() {
    }

    public void didClose() {
    }

    public void didRefresh() {
    }
}
