// Stand-in for LogEvent (Play Billing logging internals; declared only so the merged classes compile).
package eventlog;

public class LogEvent {
    public LogEvent(Object payload, eventlog.LogPriority priority) {
    }
}
