/*
 * Starts a connection by name: start builds a kind-0 CastLambda for the wanted name and hands it
 * to sessionStarter. That lambda reads its argument as the device list, then matches the name and
 * connects through connector. The secondary constructor turns the callback-style fetch and send
 * into suspend calls by handing them the continuation directly. It also casts the CastLambda to
 * (Exception?) -> Unit so it can be passed to fetch.
 */
package app.cast

import android.content.Context
import app.connection3.RemoteViewModel
import app.util.action.UnaryAction
import app.util.functional.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CastSessionCoroutine(
    private val device: RemoteViewModel,
    private val sessionStarter: suspend (Context, CastLambda) -> Unit,
    private val callback: UnaryAction,
    private val name: String,
    private val connector: suspend (Context, String, UnaryAction) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Opens the app or input named [appName]: the list comes from [fetch], the match is sent with
     * [send], and [callback] hears how it went.
     */
    constructor(
        adapter: RemoteViewModel,
        fetch: Function3<Context, (Exception?) -> Unit, Continuation<Unit>, Any?>,
        callback: (Exception?) -> Unit,
        appName: String,
        send: ResultCallback,
        completion: Any?,
    ) : this(
        adapter,
        { c, lambda ->
            @Suppress("UNCHECKED_CAST")
            suspendCoroutineUninterceptedOrReturn { cont -> fetch.invoke(c, lambda as (Exception?) -> Unit, cont) }
        },
        { callback(it as Exception?) },
        appName,
        { c, id, cb -> suspendCoroutineUninterceptedOrReturn { cont -> send.invoke(c, id, { e: Exception? -> cb(e) }, cont) } },
    )

    override suspend fun invoke(scope: CoroutineScope) = start()

    suspend fun start() {
        // Without an activity context nothing starts, and callback is never called.
        val activityContext = device.activityContext ?: return
        val castLambda = CastLambda(callback, activityContext, name, device, connector)
        sessionStarter(activityContext, castLambda)
    }
}
