// Stand-in for kotlin-reflect's KotlinTypeFactory under the member names the code calls.
package types

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object KotlinTypeFactory {
    @JvmStatic
    fun simpleType(attributes: kotlin.reflect.jvm.internal.impl.types.TypeAttributes, constructor: TypeConstructor, arguments: List<TypeProjection>, nullable: Boolean): SimpleType =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable)

    @JvmStatic
    fun flexible(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(lowerBound, upperBound)
}
