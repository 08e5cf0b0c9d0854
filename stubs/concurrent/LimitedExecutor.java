// Stand-in for a Firebase limited-concurrency executor (internal under this name, not served).
package concurrent;

public class LimitedExecutor {
    public Object permits;

    public void scheduleNext() {}
}
