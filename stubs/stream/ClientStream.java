// Stand-in for a gRPC client stream (internal under this name, not served).
package stream;

public class ClientStream {
    public static class Method {
        public String fullMethodName;
    }

    public Method method;
    public boolean useGet;
    public TransportState transportState;
}
