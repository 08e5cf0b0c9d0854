// Stand-in for PendingWork (Google Mobile Ads internals (not served); declared only so the merged classes compile).
package adthread;

public class PendingWork {
    public void process() {
    }
}
