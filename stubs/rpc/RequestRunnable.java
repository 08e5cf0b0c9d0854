// Stand-in for RequestRunnable (gRPC internals; declared only so the merged classes compile).
package rpc;

public class RequestRunnable implements Runnable {
    public RequestRunnable(Object owner, int count, int kind) {
    }
    @Override public void run() { }
}
