// Stand-in for kotlin-reflect's ContextReceiver as the code builds it.
package app.descriptor

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ContextReceiverValue(@JvmField val owner: Any?, private val receiverType: KotlinType, @JvmField val label: Any?) : ReceiverValue {
    override fun getType(): KotlinType = receiverType
}
