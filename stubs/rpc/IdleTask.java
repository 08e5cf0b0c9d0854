// Stand-in for IdleTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class IdleTask {
    public RpcChannel channel;
}
