// Stand-in for AsyncWriter (gRPC OkHttp transport internals; declared only so the merged classes compile).
package rpctransport;

public class AsyncWriter {
    public okio.Sink sink;
    public okio.Buffer buffer;
    public Object errorHandler;
    public java.net.Socket socket;
}
