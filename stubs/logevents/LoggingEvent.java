// Stand-in for LoggingEvent (logger internals; declared only so the merged classes compile).
package logevents;

public class LoggingEvent {
    public logsupport.DelegatingLogger logger;
    public Object[] args;
}
