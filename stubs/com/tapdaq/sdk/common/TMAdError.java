/*
 * Stand-in for the Tapdaq ad SDK, which is not served here (see README). Init succeeds, every load
 * answers "no fill" through its listener, and nothing is ready to show unless a test makes a
 * placement ready; other ad events happen only when a test calls the listener the stand-in holds.
 */
package com.tapdaq.sdk.common;

public class TMAdError {
    private final int code;
    private final String message;

    public TMAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
