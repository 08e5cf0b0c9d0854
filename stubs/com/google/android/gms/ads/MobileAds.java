// Stand-in for Google Mobile Ads (not served on Maven Central): no ad network, start-up completes at once;
// loads give blank ads, or fail while a test has called failLoads(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean loadsFail;

    private MobileAds() {}

    /** Not in the real SDK: a test's own call makes the next ad loads fail (no fill), or fill again. */
    public static void failLoads(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFailing() {
        return loadsFail;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
