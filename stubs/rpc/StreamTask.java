// Stand-in for StreamTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class StreamTask {
    public interface Stream { void complete(); }
    public Stream stream;
}
