// Stand-in for the data-transport scheduler start-up (Google datatransport internal under this name, not served).
package scheduling;

import transport.TransportKey;

public class ContextInitializer {
    public static class Scheduler {
        public void schedule(TransportKey key, int attempt, boolean force) {}
    }

    public Object store;
    public final Scheduler scheduler = new Scheduler();
}
