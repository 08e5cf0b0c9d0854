// Stand-in for AdThreadTask (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adthread;

public class AdThreadTask {
    public static void zzc(AdThreadTask task, Thread thread) {
    }
    public void zza() {
    }
}
