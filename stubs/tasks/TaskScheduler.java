// Stand-in for TaskScheduler (OkHttp task runner internals; declared only so the merged classes compile).
package tasks;

public class TaskScheduler {
    public static class Backend { public java.util.concurrent.Executor executor; }
    public static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("TaskScheduler");
    public Backend backend;
    public ScheduledTask awaitNextTask() {
        return null;
    }
    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
    }
}
