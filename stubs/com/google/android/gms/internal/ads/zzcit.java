// Stand-in for a Mobile Ads internal listener (not served).
package com.google.android.gms.internal.ads;

public interface zzcit {
    void zza(boolean enabled, int code, String message, String detail);
}
