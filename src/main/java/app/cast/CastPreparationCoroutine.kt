package app.cast

import android.content.Context
import app.model.ListItem
import app.util.action.UnaryAction

class CastPreparationCoroutine(
    private val device: ListItem,
    private val context: Context,
    private val callback: UnaryAction,
    private val connector: suspend (Context, String, UnaryAction) -> Unit
) {
    suspend fun prepare() {
        // Unlike the resolve path, a missing address is skipped silently and the callback is not
        // invoked.
        val address = device.address ?: return
        connector(context, address, callback)
    }
}
