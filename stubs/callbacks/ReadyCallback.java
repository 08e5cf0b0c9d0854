// Stand-in for ReadyCallback (gRPC internals; declared only so the merged classes compile).
package callbacks;

public interface ReadyCallback {
    void onReadyChanged(boolean ready);
}
