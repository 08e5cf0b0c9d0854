// Stand-in for the data-transport factory (Google datatransport internal under this name, not served).
package datatransport;

public interface TransportFactory {}
