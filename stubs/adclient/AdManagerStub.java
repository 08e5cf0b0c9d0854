// Stand-in for AdManagerStub (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adclient;

public class AdManagerStub {
    public com.google.android.gms.internal.ads.zzbzh listener;
}
