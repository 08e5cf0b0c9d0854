// Stand-in for StateCallback (gRPC internals; declared only so the merged classes compile).
package callbacks;

public interface StateCallback {
    void onRequest(int count);
}
