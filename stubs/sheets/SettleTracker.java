// Stand-in for SettleTracker (Material BottomSheetBehavior's settle runnable internals; declared only so the merged classes compile).
package sheets;

public class SettleTracker {
    public boolean settlingPosted;
    public Object behavior;
    public int targetState;
    public void continueSettling(int state) {
    }
}
