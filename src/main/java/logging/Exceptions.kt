package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records [error] in the crash log. */
fun logException(error: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(error)
}
