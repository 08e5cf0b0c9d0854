// Stand-in for AdWorker (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adwork;

public class AdWorker {
    public void zzc() {
    }
}
