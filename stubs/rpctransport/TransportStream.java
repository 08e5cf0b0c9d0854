// Stand-in for TransportStream (gRPC internals; declared only so the merged classes compile).
package rpctransport;

public interface TransportStream {
    void reportFailure(Throwable error);
}
