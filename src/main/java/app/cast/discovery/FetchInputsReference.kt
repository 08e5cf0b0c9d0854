/*
 * Wraps SamsungConnector.fetchInputListOrOpenInputs as a three-argument callable with a
 * continuation slot. This lets it be passed where a suspending fetch is expected, as
 * CastSessionCoroutine receives it in AppLaunchContinuation.
 */
package app.cast.discovery

import android.content.Context
import app.connection3.SamsungConnector
import kotlin.coroutines.Continuation

@Suppress("SpellCheckingInspection")
internal class FetchInputsReference(
    arity: Int, receiver: SamsungConnector, name: String, signature: String,
    private val variant: Int
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, SamsungConnector::class.java, name, signature, 0),
    Function3<Context, (Exception?) -> Unit, Continuation<Unit>, Any?> {

    override fun invoke(
        context: Context,
        action: (Exception?) -> Unit,
        continuation: Continuation<Unit>
    ): Any? {
        // Both branches make the same call. The continuation is ignored and Unit is always
        // returned, so callers do not suspend here.
        when (variant) {
            0 -> (receiver as SamsungConnector).fetchInputListOrOpenInputs(
                context = context,
                action = action
            )

            else -> (receiver as SamsungConnector).fetchInputListOrOpenInputs(
                context = context,
                action = action
            )
        }
        return Unit
    }
}
