// Stand-in for ReadyListener (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface ReadyListener {
    void onReady();
}
