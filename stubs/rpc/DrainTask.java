// Stand-in for DrainTask (gRPC internals; declared only so the merged classes compile).
package rpc;

public class DrainTask {
    public interface Stream { void drain(); }
    public Stream stream;
}
