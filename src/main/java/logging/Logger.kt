/*
 * Declares the levelled logging methods a logger must offer; the companion's i is separate from
 * any instance and writes one tagged line straight to the Crashlytics log.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** A logger that takes messages at several levels. */
interface Logger {
    fun getName(): String
    fun isDebugEnabled(): Boolean
    fun isTraceEnabled(): Boolean
    fun log(vararg args: Any?)
    fun trace(msg: String?)
    fun trace(arg: Any?, format: String?)
    fun debug(msg: String?)
    fun debug(format: String?, vararg args: Any?)
    fun debug(arg: Any?, format: String?)
    fun info(msg: String?)
    fun info(value: Int?)
    fun info(format: String?, arg1: Any?, arg2: Any?)
    fun info(format: String?, vararg args: Any?)
    fun warn(msg: String?)
    fun warn(format: String?, vararg args: Any?)
    fun warn(msg: String?, e: UnsupportedOperationException?)
    fun error(msg: String?)
    fun error(e: Exception?)
    fun error(msg: String?, e: Exception?)

    companion object {
        /** Writes [message] with [tag] to the crash log. */
        @JvmStatic
        fun i(tag: String, message: String) {
            // Joins tag and message with a colon, so tag "Net" and message "up" log "Net: up";
            // this only adds a custom log line and does not record an exception.
            FirebaseCrashlytics.getInstance().log("$tag: $message")
        }
    }
}
