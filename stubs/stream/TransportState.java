// Stand-in for a gRPC transport state (internal under this name, not served).
package stream;

import rpc.Headers;

public class TransportState {
    public final Object lock = new Object();

    public static void streamReady(TransportState state, Headers headers, String path) {}
}
