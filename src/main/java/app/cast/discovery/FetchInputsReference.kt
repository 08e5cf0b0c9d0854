package app.cast.discovery

import android.content.Context
import app.connection3.SamsungConnector
import kotlin.coroutines.Continuation

/**
 * Reference to SamsungConnector.fetchInputListOrOpenInputs; both branches make the same call.
 */
@Suppress("SpellCheckingInspection")
internal class FetchInputsReference(
    arity: Int, receiver: SamsungConnector, name: String, signature: String,
    private val variant: Int
) : kotlin.jvm.internal.a(arity, receiver, name, signature),
    Function3<Context, (Exception?) -> Unit, Continuation<Unit>, Any?> {

    override fun invoke(
        context: Context,
        action: (Exception?) -> Unit,
        continuation: Continuation<Unit>
    ): Any? {
        when (variant) {
            0 -> (a_2 as SamsungConnector).fetchInputListOrOpenInputs(
                context = context,
                action = action
            )

            else -> (a_2 as SamsungConnector).fetchInputListOrOpenInputs(
                context = context,
                action = action
            )
        }
        // Always returns Unit without suspending; the continuation is ignored.
        return Unit
    }
}
