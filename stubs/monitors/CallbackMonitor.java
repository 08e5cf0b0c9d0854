// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package monitors;

public final class CallbackMonitor {
    public CallbackMonitor(Object connectivity, Object listener) {}
}
