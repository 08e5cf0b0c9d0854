// Stand-in for kotlin-reflect's PropertyDescriptorImpl.create as the code calls it (kind as an int).
package descriptorimpl

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class SimpleFunctionDescriptor private constructor(
    @JvmField val owner: Any?,
    @JvmField val modality: Any?,
    @JvmField val visibility: Any?,
    @JvmField val isVar: Boolean,
    @JvmField val name: Any?,
    @JvmField val kind: Int,
    @JvmField val source: Any?,
) {
    var returnType: KotlinType? = null
    var getter: PropertyAccessorDescriptor? = null

    fun initialize(getter: PropertyAccessorDescriptor?, setter: Any?, backingField: Any?, delegateField: Any?) {
        this.getter = getter
    }

    fun setType(type: KotlinType, typeParameters: List<Any?>, dispatchReceiver: Any?, extensionReceiver: Any?, contextReceivers: List<Any?>) {
        returnType = type
    }

    companion object {
        @JvmStatic
        fun create(owner: Any?, modality: Any?, visibility: Any?, isVar: Boolean, name: Any?, kind: Int, source: Any?) =
            SimpleFunctionDescriptor(owner, modality, visibility, isVar, name, kind, source)
    }
}
