// Stand-in for TransportListener (gRPC internals; declared only so the merged classes compile).
package listeners;

public interface TransportListener {
    void onFailure(Throwable cause);
}
