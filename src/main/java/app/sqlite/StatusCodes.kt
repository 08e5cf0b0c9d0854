package app.sqlite

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Connection log lines, kept with the crash reports. */
object StatusCodes {
    fun i(tag: String, message: String) {
        // Goes to the Crashlytics log as "tag: message", which is sent with the next crash report.
        FirebaseCrashlytics.getInstance().log("$tag: $message")
    }
}
