// Stand-in for ScheduledTask (OkHttp task runner internals; declared only so the merged classes compile).
package tasks;

public class ScheduledTask {
    public Object group;
}
