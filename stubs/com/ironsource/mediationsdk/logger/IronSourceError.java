/*
 * Stand-in for the IronSource ad SDK, which is not served here (see README). Init succeeds, every
 * load answers "no fill" through its listener, and an ad event happens only when a test calls the
 * listener that the stand-in holds.
 */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
