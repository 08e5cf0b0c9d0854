// Stand-in for a Mobile Ads internal config provider (ads SDK internal, not served).
package com.google.android.gms.internal.ads;

public interface zzcjv extends zzhkp {
}
