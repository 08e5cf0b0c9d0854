// Stand-in for a Mobile Ads internal provider type (ads SDK internal, not served).
package com.google.android.gms.internal.ads;

public interface zzhlg {
    Object zzb();
}
