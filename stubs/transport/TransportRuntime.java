// Stand-in for the data-transport runtime (Google datatransport internal under this name, not served).
package transport;

public class TransportRuntime {
    public static class Uploader {
        public void upload(TransportImpl.Context context, int attempt) {}
    }

    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }
}
