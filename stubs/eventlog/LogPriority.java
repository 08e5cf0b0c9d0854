// Stand-in for LogPriority (Play Billing logging internals; declared only so the merged classes compile).
package eventlog;

public enum LogPriority {
    DEFAULT
}
