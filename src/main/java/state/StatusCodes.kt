package state

import android.content.Context
import app.cast.CastMode
import com.bravovik.remoteforsamsung.App
import com.google.firebase.crashlytics.FirebaseCrashlytics
import remote.RemoteKey
import topbaractions.TopBarAction

/**
 * The active remote session (App.appState): the smart TV session sends keys with
 * [runSuspendAction], the IR session with [sendCommand]. [kind] is the session's type code.
 */
abstract class StatusCodes(val kind: Int) {

    /** The top-bar actions this session offers. */
    open fun getPowerKeys(): ArrayList<TopBarAction?> = arrayListOf()

    /** The pages this session offers. */
    open fun getInputTypes(): ArrayList<CastMode?> = arrayListOf()

    /** The pages the main screen offers for this session. */
    open fun getCastModes(): ArrayList<CastMode> = ArrayList(getInputTypes().filterNotNull())

    /** The actions the top bar offers for this session. */
    open fun getRemoteButtons(): ArrayList<TopBarAction> = ArrayList(getPowerKeys().filterNotNull())

    /**
     * Rebuilt on each access, so overrides take effect at once. Null entries are already dropped.
     */
    val topBarButtons: ArrayList<TopBarAction>
        get() = getRemoteButtons()

    /** Sends the key named [key]; the listener gets the error, or null. */
    open suspend fun sendCommand(context: Context, key: String, listener: (Any?) -> Unit) {
        // The default forwards to runSuspendAction, and its error or null reaches the listener
        // unchanged.
        runSuspendAction(context, key) { listener(it) }
    }

    /** Sends the key named [key] as a TV key message; sessions that send keys override it. */
    open suspend fun runSuspendAction(context: Context, key: String, callback: (Exception?) -> Unit) {
        // The base class never sends. It always reports UnsupportedOperationException through the
        // callback instead of throwing.
        callback(UnsupportedOperationException("Key $key is not supported by this session"))
    }

    /** Sends an action that is not a plain key (touch pad, text); sessions that support it override it. */
    open suspend fun handleAction(context: Context, action: Any, callback: (Exception?) -> Unit) {
        callback(UnsupportedOperationException("Action $action is not supported by this session"))
    }

    /** Sends a remote key of the D-pad page. */
    suspend fun sendKey(key: RemoteKey) {
        // Without the app instance the key is dropped. The empty listener ignores any error.
        val context = App.instance ?: return
        sendCommand(context, key.code) {}
    }

    companion object {
        /** Logs a line with a tag to the crash log. */
        @JvmStatic
        fun i(tag: String, message: String) {
            // Only adds a log line to the next crash report. Nothing is sent on its own.
            FirebaseCrashlytics.getInstance().log("$tag: $message")
        }

        /**
         * Same as i, under a clearer name.
         */
        @JvmStatic
        fun logCrashlytics(tag: String, message: String) = i(tag, message)
    }
}
