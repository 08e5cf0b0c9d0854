// Stand-in for Google Mobile Ads (not served on Maven Central): a failed ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** Code 3: the network had no ad to give. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad network in this build.");
    }
}
