// Stand-in for ReadyRunnable (gRPC internals; declared only so the merged classes compile).
package runners;

public class ReadyRunnable implements Runnable {
    public ReadyRunnable(int kind, Object owner, boolean ready) {
    }
    @Override public void run() { }
}
