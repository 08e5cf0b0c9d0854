// Stand-in for HttpTransport (gRPC OkHttp transport internals; declared only so the merged classes compile).
package rpctransport;

public class HttpTransport {
    public java.util.concurrent.Executor executor;
    public Runnable readerTask;
    public Object lock = new Object();
    public int streamLimit;
    public void onException(Throwable error) {
    }
    public void startPendingStreams() {
    }
}
