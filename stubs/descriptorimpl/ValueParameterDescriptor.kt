// Stand-in for kotlin-reflect's ValueParameterDescriptorImpl as the code builds it.
package descriptorimpl

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ValueParameterDescriptor(
    @JvmField val owner: Any?,
    @JvmField val original: Any?,
    @JvmField val index: Int,
    @JvmField val annotations: AnnotationsCollection,
    @JvmField val name: Any?,
    @JvmField val type: KotlinType,
    @JvmField val declaresDefaultValue: Boolean,
    @JvmField val isCrossinline: Boolean,
    @JvmField val isNoinline: Boolean,
    @JvmField val varargElementType: KotlinType?,
    @JvmField val source: Any?,
)
