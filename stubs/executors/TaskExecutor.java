// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package executors;

public interface TaskExecutor {
    void execute(Runnable task);
}
