// Stand-in for Crashlytics' log file store interface (Crashlytics is not served).
package logging

interface LogStore {
    fun writeToLog(key: String, value: Long)
    fun logAsString(): String?
}
