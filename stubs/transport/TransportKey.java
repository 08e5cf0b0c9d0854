// Stand-in for a data-transport context key (Google datatransport internal under this name, not served).
package transport;

public class TransportKey {}
