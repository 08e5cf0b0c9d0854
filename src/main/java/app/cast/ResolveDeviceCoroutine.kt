/*
 * Passes a device's address and the result callback to connector. The address must be non-null,
 * and CastLambda checks this before it creates this object.
 */
package app.cast

import android.content.Context
import app.model.ListItem
import app.util.action.UnaryAction

class ResolveDeviceCoroutine(
    private val device: ListItem,
    private val context: Context,
    private val onResult: UnaryAction,
    private val connector: suspend (Context, String, UnaryAction) -> Unit
) {
    suspend fun resolve() {
        connector(context, device.address!!, onResult)
    }
}
