// Stand-in for zzbzh (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package com.google.android.gms.internal.ads;

public interface zzbzh {
    void zze(int code) throws android.os.RemoteException;
}
