// Stand-in for the data-transport transport (Google datatransport internal under this name, not served).
package transport;

import priorities.Priority;

public class TransportImpl {
    public static class Context {
        public Context withPriority(Priority priority) {
            return this;
        }
    }

    public Context transportContext = new Context();
}
