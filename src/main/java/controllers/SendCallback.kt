package controllers

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Told whether a key or input reached the TV.
 */
fun interface SendCallback {
    /**
     * False means the key or input did not reach the TV.
     */
    fun onSent(success: Boolean)

    /**
     * Both callbacks log only failures, so successes leave no trace in the crash log.
     */
    companion object {
        /** Notes a failed input switch in the crash log. */
        @JvmField
        val forInput = SendCallback { if (!it) FirebaseCrashlytics.getInstance().log("remote: input not sent") }

        /** Notes a failed key in the crash log. */
        @JvmField
        val forKey = SendCallback { if (!it) FirebaseCrashlytics.getInstance().log("remote: key not sent") }
    }
}
