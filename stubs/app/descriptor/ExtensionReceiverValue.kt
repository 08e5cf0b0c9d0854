// Stand-in for kotlin-reflect's ExtensionReceiver as the code builds it.
package app.descriptor

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ExtensionReceiverValue(@JvmField val owner: Any?, private val receiverType: KotlinType) : ReceiverValue {
    override fun getType(): KotlinType = receiverType
}
