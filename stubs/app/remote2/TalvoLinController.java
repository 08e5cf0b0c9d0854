// Stand-in for TalvoLinController (Glide active-resources internals; declared only so the merged classes compile).
package app.remote2;

public class TalvoLinController {
    public Object referenceQueue;
    public Object threadFlag;
    public void cleanupReference(TrackedReference reference) {
    }
}
