// Stand-in for kotlin-reflect's SimpleFunctionDescriptorImpl as the code builds it (kind as an int).
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ConstructorDescriptorImpl private constructor(
    @JvmField val owner: Any?,
    @JvmField val name: Any?,
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) {
    var returnType: KotlinType? = null
    var valueParameters: List<Any?> = emptyList<Any?>()

    fun initialize(
        extensionReceiver: Any?, dispatchReceiver: Any?, contextReceivers: List<Any?>, typeParameters: List<Any?>,
        valueParameters: List<Any?>, returnType: KotlinType?, modality: Any?, visibility: Any?,
    ): ConstructorDescriptorImpl {
        this.valueParameters = valueParameters
        this.returnType = returnType
        return this
    }

    companion object {
        @JvmStatic
        fun create(owner: Any?, name: Any?, kind: Int, source: Any?) = ConstructorDescriptorImpl(owner, name, kind, source)
    }
}
