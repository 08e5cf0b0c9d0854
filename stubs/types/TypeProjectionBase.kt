// Stand-in for kotlin-reflect's TypeSubstitution base as the code overrides it.
package types

import annotations.AnnotationsCollection
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

abstract class TypeProjectionBase {
    open fun isRawType(): Boolean = false
    open fun isFlexible(): Boolean = false
    open fun hasCapturedTypes(): Boolean = false
    abstract fun substitute(topLevelType: KotlinType): TypeProjection?
    open fun approximate(topLevelType: KotlinType, position: Variance): KotlinType = topLevelType
    open fun substituteAnnotations(annotations: AnnotationsCollection): AnnotationsCollection = annotations
}
