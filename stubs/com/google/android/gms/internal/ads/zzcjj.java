// Stand-in for a Mobile Ads internal context provider (ads SDK internal, not served).
package com.google.android.gms.internal.ads;

public interface zzcjj extends zzhkp {
}
