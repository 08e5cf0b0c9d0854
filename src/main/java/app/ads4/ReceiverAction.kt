/*
 * Runs one of two actions on a bound MainActivity receiver, chosen by the actionId passed at
 * construction.
 */
package app.ads4

import app.ads2.MainActivity
import app.helpers.AdsHelper
import app.purchase.NoAdsManager
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to a [MainActivity] member; [actionId] selects what runs. */
class ReceiverAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // Every branch casts receiver to MainActivity first, so any other receiver throws
        // ClassCastException.
        return when (actionId) {
            // Ids 0 and 1 run the same steps and return AdsHelper's current value.
            0 -> {
                receiver as MainActivity
                NoAdsManager.instanceHolder
                AdsHelper.getInstance().currentValue()
            }
            1 -> {
                receiver as MainActivity
                NoAdsManager.instanceHolder
                AdsHelper.getInstance().currentValue()
            }
            else -> {
                (receiver as MainActivity).actionTriggered = true
                Unit
            }
        }
    }
}
