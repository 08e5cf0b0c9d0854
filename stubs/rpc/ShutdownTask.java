// Stand-in for ShutdownTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class ShutdownTask {
    public Object subchannel;
}
