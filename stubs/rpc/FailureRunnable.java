// Stand-in for FailureRunnable (gRPC internals; declared only so the merged classes compile).
package rpc;

public class FailureRunnable implements Runnable {
    public FailureRunnable(int kind, Object owner, Throwable cause) {
    }
    @Override public void run() { }
}
