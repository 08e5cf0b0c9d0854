// Stand-in for Google Mobile Ads (not served on Maven Central): an ad request with its extras.
package com.google.android.gms.ads;

import adextras.RequestExtras;

public final class AdRequest {
    private final RequestExtras extras;

    public AdRequest(RequestExtras extras) {
        this.extras = extras;
    }

    public RequestExtras getExtras() {
        return extras;
    }
}
