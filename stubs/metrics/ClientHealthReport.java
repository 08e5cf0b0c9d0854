// Stand-in for the data-transport health report (Google datatransport internal under this name, not served).
package metrics;

public class ClientHealthReport {
    public static final Object DEFAULT_FLAG = new Object();
}
