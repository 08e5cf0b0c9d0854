// Stand-in for ListenerTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class ListenerTask {
    public rpc.ReadyListener listener;
}
