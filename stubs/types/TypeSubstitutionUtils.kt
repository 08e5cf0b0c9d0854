// Stand-in for kotlin-reflect's type substitution helpers under the names the code calls.
package types

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object TypeSubstitutionUtils {
    @JvmStatic
    fun replaceArguments(type: SimpleType, arguments: List<TypeProjection>): SimpleType =
        TypeSubstitutionKt.replace(type, arguments, type.attributes)

    @JvmStatic
    fun preserveAttributes(type: UnwrappedType, original: UnwrappedType): UnwrappedType = type.replaceAttributes(original.attributes)

    @JvmStatic
    fun buildSubstitution(attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes, annotations: AnnotationsCollection): kotlin.reflect.jvm.internal.impl.types.TypeAttributes = attributes
}
