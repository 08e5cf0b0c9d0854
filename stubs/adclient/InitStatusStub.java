// Stand-in for InitStatusStub (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adclient;

public class InitStatusStub {
    public com.google.android.gms.internal.ads.zzbnu initListener;
}
