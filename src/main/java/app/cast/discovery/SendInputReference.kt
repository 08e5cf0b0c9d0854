/*
 * Wraps SamsungConnector.sendInputById as a four-argument callable with a continuation slot.
 * AppLaunchContinuation passes it to PickedListHandler and CastSessionCoroutine to send a chosen
 * input id.
 */
package app.cast.discovery

import android.content.Context
import app.connection3.SamsungConnector
import kotlin.coroutines.Continuation

@Suppress("SpellCheckingInspection")
internal class SendInputReference(
    arity: Int, receiver: SamsungConnector, name: String, signature: String,
    private val variant: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(
    arity, receiver, SamsungConnector::class.java, name,
    signature, 0
),
    Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?> {

    override fun invoke(
        context: Context,
        inputId: String,
        action: (Exception?) -> Unit,
        continuation: Continuation<Unit>
    ): Any? {
        // Every variant makes the same call. The signature given to the reference has no
        // Continuation, so the continuation is ignored and Unit is returned without suspending.
        when (variant) {
            0 -> (receiver as SamsungConnector).sendInputById(
                context = context,
                inputId = inputId,
                action = action
            )

            1 -> (receiver as SamsungConnector).sendInputById(
                context = context,
                inputId = inputId,
                action = action
            )

            2 -> (receiver as SamsungConnector).sendInputById(
                context = context,
                inputId = inputId,
                action = action
            )

            else -> (receiver as SamsungConnector).sendInputById(
                context = context,
                inputId = inputId,
                action = action
            )
        }
        return Unit
    }
}
