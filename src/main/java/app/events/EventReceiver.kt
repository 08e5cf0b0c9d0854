package app.events

import android.content.Context

/** Handles an event on the remote, then calls [callback] with null or the error. */
interface EventReceiver {
    /**
     * callback may be null. The return value is separate from the error that callback gets.
     */
    suspend fun handle(context: Context?, callback: ((Exception?) -> Unit)?): Any?
}
