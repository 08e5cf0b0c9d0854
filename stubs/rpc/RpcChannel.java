// Stand-in for RpcChannel (gRPC internals; declared only so the merged classes compile).
package rpc;

public class RpcChannel {
    public interface SyncContext { void checkThread(); }
    public interface Balancer { void requestConnection(); }
    public static rpcstatus.CallStatus SHUTDOWN_STATUS = rpcstatus.CallStatus.UNAVAILABLE;
    public SyncContext syncContext;
    public boolean active;
    public Balancer balancer;
    public void reconnect() {
    }
}
