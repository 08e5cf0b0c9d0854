// Stand-in for RetryStream (gRPC internals; declared only so the merged classes compile).
package rpc;

public class RetryStream {
    public boolean cancelled;
    public rpc.ReadyListener listener;
    public void drain(Object substream) {
    }
}
