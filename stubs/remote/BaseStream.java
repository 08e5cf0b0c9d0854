// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package remote;

import queue.AsyncQueue;
import queue.TimerId;

public class BaseStream {
    public static final long HEALTH_CHECK_INTERVAL_MS = 10_000L;

    public static class Backoff {
        public void reset() {}
    }

    public Object state;
    public final Backoff backoff = new Backoff();
    public Object healthCheck;
    public final AsyncQueue asyncQueue = new AsyncQueue();
    public TimerId healthTimerId;
}
