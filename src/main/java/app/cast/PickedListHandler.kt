/*
 * Handles a media list pick. A null pick reports the select_media message as an Exception through
 * callback. Any other pick starts PickedListCoroutine on the main dispatcher in the view model's
 * scope, with the isForApps flag and the send callback.
 */
package app.cast

import android.content.Context
import app.cast.media.PickedMedia
import app.connection3.RemoteViewModel
import app.util.functional.ResultCallback
import com.bravovik.remoteforsamsung.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PickedListHandler(
    private val callback: (Exception?) -> Unit,
    private val context: Context,
    private val adapter: RemoteViewModel,
    private val isForApps: Boolean,
    private val send: ResultCallback,
) : Function1<Any?, Unit> {
    override fun invoke(
        picked: Any?,
    ) {
        if (picked == null) {
            callback(Exception(context.getString(R.string.select_media)))
        } else {
            // Without a scope the pick is silently dropped and callback is not invoked.
            val s = adapter.scope ?: return
            s.launch(
                Dispatchers.Main,
                block = PickedListCoroutine(isForApps, picked, context, adapter, callback, send, null),
            )
        }
    }
}
