// Stand-in for Crashlytics' StackTraceTrimmingStrategy (Crashlytics is not served).
package trace

interface TrimmingStrategy {
    fun trimStackTrace(prev: Array<StackTraceElement>): Array<StackTraceElement>
}
