// Stand-in for the data-transport runtime (Google datatransport internal under this name, not served).
package runtime;

import datatransport.Encoding;
import datatransport.Event;
import datatransport.TransportFactory;

public class TransportFactoryImpl implements TransportFactory {
    public static class Transport {
        public void schedule(Event event, Object callback) {}
    }

    public Transport getTransport(String name, Encoding encoding, Object transformer) {
        return new Transport();
    }
}
