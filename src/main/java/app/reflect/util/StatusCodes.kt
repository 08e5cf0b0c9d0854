package app.reflect.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Connection log lines, kept with the crash reports. */
object StatusCodes {
    @JvmStatic
    fun logCrashlytics(tag: String, message: String) {
        // Kept in Crashlytics' log and sent with the next crash or non-fatal report, not at once.
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }
}
