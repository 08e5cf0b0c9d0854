// Stand-in for a Mobile Ads internal factory type (ads SDK internal, not served).
package com.google.android.gms.internal.ads;

public interface zzhkp extends zzhlg {
}
