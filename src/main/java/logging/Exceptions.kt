package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Writes [error] to the crash log. */
fun logException(error: Throwable) {
    // This only adds a line to the crash log. It is seen with the next report, never as a report
    // of its own.
    FirebaseCrashlytics.getInstance().log("Exception: " + error)
}
