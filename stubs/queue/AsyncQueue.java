// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package queue;

public class AsyncQueue {
    public Object queue;
    public Object scheduledFuture;
    public Object runnable;

    public Object enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        return null;
    }

    public void checkThread() {}

    public void cancelTask() {}
}
