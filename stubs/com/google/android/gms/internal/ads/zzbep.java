// Stand-in for Mobile Ads flags (ads SDK internal, not served).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbep {
    public static final Object zzeA = new Object();
    public static final Object zzez = new Object();
    public static final Object zzgs = new Object();
    public static final Object zzcX = new Object();
    public static final Object zzcY = new Object();
    public static final zzbeg zzhj = new zzbeg();

    private zzbep() {}

    public static void zza(Context context) {}
}
