// Stand-in for Subchannel (gRPC internals; declared only so the merged classes compile).
package rpc;

public class Subchannel {
    public interface Transport { void shutdown(rpcstatus.CallStatus status); }
    public Transport activeTransport;
    public Object shutdownHandle;
    public java.util.concurrent.Executor executor;
}
