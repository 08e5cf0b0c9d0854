// Stand-in for kotlin-reflect's PropertyAccessorDescriptorImpl as the code builds it (kind as an int).
package descriptorimpl

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.types.KotlinType

open class PropertyAccessorDescriptor(
    @JvmField val owner: Any?,
    @JvmField val annotations: AnnotationsCollection,
    @JvmField val modality: Any?,
    @JvmField val visibility: Any?,
    @JvmField val isDefault: Boolean,
    @JvmField val isExternal: Boolean,
    @JvmField val isInline: Boolean,
    @JvmField val kind: Int,
    @JvmField val original: Any?,
    @JvmField val source: Any?,
) {
    var returnType: KotlinType? = null

    fun initialize(returnType: KotlinType?) {
        this.returnType = returnType
    }
}
