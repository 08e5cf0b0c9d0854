// Stand-in for DelegatingLogger (logger internals; declared only so the merged classes compile).
package logsupport;

public class DelegatingLogger {
}
