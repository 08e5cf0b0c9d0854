// Stand-in for kotlin-reflect's PropertyGetterDescriptorImpl as the code builds it (kind as an int).
package descriptorimpl

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class PropertyGetterDescriptor(
    owner: Any?,
    annotations: AnnotationsCollection,
    modality: Any?,
    visibility: Any?,
    isDefault: Boolean,
    isExternal: Boolean,
    isInline: Boolean,
    kind: Int,
    original: Any?,
    source: Any?,
) : PropertyAccessorDescriptor(owner, annotations, modality, visibility, isDefault, isExternal, isInline, kind, original, source) {
    var parameter: ValueParameterDescriptor? = null

    companion object {
        @JvmStatic
        fun createParameter(getter: PropertyGetterDescriptor, type: KotlinType, annotations: AnnotationsCollection): ValueParameterDescriptor =
            ValueParameterDescriptor(getter, null, 0, annotations, null, type, false, false, false, null, getter.source)
    }
}
