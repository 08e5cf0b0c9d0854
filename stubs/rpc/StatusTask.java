// Stand-in for StatusTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class StatusTask implements Runnable {
    public StatusTask(Subchannel subchannel, rpcstatus.CallStatus status, int kind) {
    }
    @Override public void run() { }
}
