// Stand-in for AdLoaderStub (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adclient;

public class AdLoaderStub {
    public static class Loader { public com.google.android.gms.internal.ads.zzbzh listener; }
    public Loader loader;
}
