// Stand-in for Google Mobile Ads (not served on Maven Central): start-up completion callback.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
