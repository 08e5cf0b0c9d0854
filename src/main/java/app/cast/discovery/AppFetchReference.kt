/*
 * Wraps a bound function reference as a three-argument callable whose behaviour depends on
 * `variant`. Variants 0 to 3 call fetchAppListOrOpenApps on a SamsungConnector receiver. Variant 4
 * answers true for an AcceptAllPolicy receiver, and any other value forwards to ReplyCheck.check.
 * The third argument is a continuation so callers can treat it as a suspending function, but only
 * the last branch passes it on.
 */
package app.cast.discovery

import android.content.Context
import app.checks.ReplyCheck
import app.connection3.SamsungConnector
import app.messaging.Message
import app.messaging.Reply
import app.policies.AcceptAllPolicy
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
internal class AppFetchReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String,
    signature: String, flags: Int, private val variant: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
),
    Function3<Any?, Any?, Any?, Any?>
{

    override fun invoke(
        first: Any?,
        second: Any?,
        continuation: Any?
    ): Any? {
        // The receiver's type must match the chosen branch, or the cast fails with
        // ClassCastException.
        return when (variant) {
            0 -> {
                (receiver as SamsungConnector).fetchAppListOrOpenApps(
                    context = first as Context,
                    action = second as (Exception?) -> Unit
                )
                // The fetch call's result is dropped and Unit is returned at once, so these
                // variants finish without suspending and leave the continuation unused.
                Unit
            }

            1 -> {
                (receiver as SamsungConnector).fetchAppListOrOpenApps(
                    context = first as Context,
                    action = second as (Exception?) -> Unit
                )
                Unit
            }

            2 -> {
                (receiver as SamsungConnector).fetchAppListOrOpenApps(
                    context = first as Context,
                    action = second as (Exception?) -> Unit
                )
                Unit
            }

            3 -> {
                (receiver as SamsungConnector).fetchAppListOrOpenApps(
                    context = first as Context,
                    action = second as (Exception?) -> Unit
                )
                Unit
            }

            // The referenced policy accepts every message
            4 -> {
                // The cast only checks the receiver's type; no method of the policy is called.
                receiver as AcceptAllPolicy
                true
            }

            else -> ((receiver as ReplyCheck)::check as Function3<Message, Reply, Continuation<Boolean>, Any?>)
                .invoke(first as Message, second as Reply, continuation as Continuation<Boolean>)
        }
    }
}
