// Stand-in for SerialExecutor (gRPC internals; declared only so the merged classes compile).
package transport;

public interface SerialExecutor {
    void enqueue(Runnable runnable);
}
