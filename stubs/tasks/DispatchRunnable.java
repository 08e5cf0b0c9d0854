// Stand-in for DispatchRunnable (Firestore queue internals; declared only so the merged classes compile).
package tasks;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object entry, int kind) {
    }
    @Override public void run() { }
}
