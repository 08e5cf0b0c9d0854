/*
 * Runs the connection step for one ListItem as a suspend block: prepare skips items that have no
 * address and otherwise passes the address and callback to connector.
 */
package app.cast

import android.content.Context
import app.model.ListItem
import app.util.action.UnaryAction
import app.util.functional.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The secondary constructor turns a callback-style send into connector by handing it the
 * continuation directly, so send either returns at once or suspends. It also wraps onFailure as
 * the UnaryAction.
 */
class CastPreparationCoroutine(
    private val device: ListItem,
    private val context: Context,
    private val callback: UnaryAction,
    private val connector: suspend (Context, String, UnaryAction) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** Sends the picked app or input with [send]; [onFailure] hears how it went (null: sent). */
    constructor(
        device: ListItem,
        completion: Any?,
        context: Context,
        onFailure: (Exception?) -> Unit,
        send: ResultCallback,
    ) : this(device, context, { onFailure(it as Exception?) }, { c, id, cb ->
        suspendCoroutineUninterceptedOrReturn { cont -> send.invoke(c, id, { e: Exception? -> cb(e) }, cont) }
    })

    override suspend fun invoke(scope: CoroutineScope) = prepare()

    suspend fun prepare() {
        // A null address ends prepare quietly, and callback is not invoked.
        val address = device.address ?: return
        connector(context, address, callback)
    }
}
