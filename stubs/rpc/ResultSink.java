// Stand-in for ResultSink (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface ResultSink {
    void closeQuietly(rpc.Resource resource);
    void onConnected(boolean connected);
    void onStatusChanged(int status);
    void onFailure(Throwable error);
}
