/*
 * Wraps a bound reference as a four-argument callable taking a context, an id, a result callback
 * and a continuation. Variants 0 to 3 call SamsungConnector.sendAppById and return Unit at once.
 * Variants 4 and above forward to RemoteViewModel.runSuspendAction with the continuation, so those
 * can suspend. AppLaunchContinuation and AppWakeContinuation pass it to PickedListHandler or
 * CastSessionCoroutine as the step that sends an app id.
 */
package app.cast.discovery

import android.content.Context
import app.connection3.RemoteViewModel
import app.connection3.SamsungConnector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
internal class SendAppReference(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int,
    private val variant: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
),
    Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?> {

    override fun invoke(
        context: Context,
        commandId: String,
        action: (Exception?) -> Unit,
        continuation: Continuation<Unit>
    ): Any? {
        // The receiver must match the branch: SamsungConnector for 0 to 3, RemoteViewModel
        // otherwise. A mismatch throws ClassCastException.
        return when (variant) {
            0 -> {
                (receiver as SamsungConnector).sendAppById(
                    context = context,
                    commandId = commandId,
                    action = action
                )
                // sendAppById's result is dropped and the continuation goes unused, so these
                // variants do not suspend.
                Unit
            }

            1 -> {
                (receiver as SamsungConnector).sendAppById(
                    context = context,
                    commandId = commandId,
                    action = action
                )
                Unit
            }

            2 -> {
                (receiver as SamsungConnector).sendAppById(
                    context = context,
                    commandId = commandId,
                    action = action
                )
                Unit
            }

            3 -> {
                (receiver as SamsungConnector).sendAppById(
                    context = context,
                    commandId = commandId,
                    action = action
                )
                Unit
            }

            // The member reference is cast to Function4 so the continuation can be passed
            // explicitly. Its return value, which may be the suspension marker, goes back to the
            // caller.
            4 -> ((receiver as RemoteViewModel)::runSuspendAction
                    as Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?>)
                .invoke(context, commandId, action, continuation)

            5 -> ((receiver as RemoteViewModel)::runSuspendAction
                    as Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?>)
                .invoke(context, commandId, action, continuation)

            6 -> ((receiver as RemoteViewModel)::runSuspendAction
                    as Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?>)
                .invoke(context, commandId, action, continuation)

            else -> ((receiver as RemoteViewModel)::runSuspendAction
                    as Function4<Context, String, (Exception?) -> Unit, Continuation<Unit>, Any?>)
                .invoke(context, commandId, action, continuation)
        }
    }
}
