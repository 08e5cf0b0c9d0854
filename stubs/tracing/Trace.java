// Stand-in for gRPC tracing (internal under this name, not served).
package tracing;

public final class Trace {
    private Trace() {}

    public static void startTask() {}
}
