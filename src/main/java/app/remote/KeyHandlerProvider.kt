package app.remote

import android.content.Context

/** Gives the remote screen what handles its keys and dialogs. */
interface KeyHandlerProvider {
    /**
     * Untyped: whatever the screen provides, possibly null.
     */
    fun getRemoteDialogs(): Any?

    fun getPowerController(): Any?

    /** Runs the remote action [key] (an action id such as "volume_vol_up"). */
    suspend fun runSuspendAction(context: Context, key: String, callback: (Exception?) -> Unit)
}
