// Stand-in for kotlin-reflect's TypeProjectionImpl with the argument orders the code uses (a type parameter gives its star projection).
package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeProjectionImpl : kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl {
    constructor(type: KotlinType) : super(type)
    constructor(type: KotlinType, variance: Variance) : super(variance, type)
    /**
     * isStarProjection stays false, unlike kotlin-reflect's StarProjectionImpl.
     */
    constructor(typeParameter: TypeParameterDescriptor) : super(Variance.OUT_VARIANCE, StarProjectionImplKt.starProjectionType(typeParameter))
}
