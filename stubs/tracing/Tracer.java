// Stand-in for Tracer (gRPC/perfmark internals; declared only so the merged classes compile).
package tracing;

public final class Tracer {
    public static void startTask() {
    }
}
