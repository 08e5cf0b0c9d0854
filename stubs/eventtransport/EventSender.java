// Stand-in for EventSender (Play Billing logging internals; declared only so the merged classes compile).
package eventtransport;

public interface EventSender {
    void send(eventlog.LogEvent event, Object options);
}
