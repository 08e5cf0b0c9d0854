// Stand-in for gRPC's time provider (internal under this name, not served).
package transport;

public interface TimeProvider {
    TimeProvider SYSTEM = System::nanoTime;

    long currentTimeNanos();
}
