// Stand-in for zzbnu (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package com.google.android.gms.internal.ads;

public interface zzbnu {
    void zzb(java.util.List<Object> statuses) throws android.os.RemoteException;
}
