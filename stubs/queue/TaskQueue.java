// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package queue;

public class TaskQueue {
    public void cancel() {}

    public Object schedule(TimerId timerId, long delayMs, Runnable task) {
        return null;
    }
}
