/*
 * A type projection wrapper that forwards raw-type, captured-type, approximation and annotation
 * queries to a delegate. It reports flexibility from its own allowsNulls flag, and it
 * post-processes substitution results.
 */
package app.types.captured

import descriptors.TypeParameterDescriptor
import types.KotlinType
import types.TypeProjection
import types.TypeProjectionBase
import types.Variance
import annotations.AnnotationsCollection

class DelegatingTypeProjection(
    private val delegate: TypeProjectionBase,
    private val allowsNulls: Boolean
) : TypeProjectionBase() {
    override fun isRawType(): Boolean {
        return delegate.isRawType()
    }

    override fun isFlexible(): Boolean {
        // Flexibility comes from the constructor flag, not from the delegate.
        return allowsNulls
    }

    override fun hasCapturedTypes(): Boolean {
        return delegate.hasCapturedTypes()
    }

    override fun substitute(topLevelType: KotlinType): TypeProjection? {
        val projection = delegate.substitute(topLevelType)
        // A null result from the delegate passes straight through, without copying.
        if (projection == null) {
            return null
        }
        val descriptor = topLevelType.constructor.getDeclarationDescriptor()
        // The copy carries the top-level type's declaration only when it is a type parameter. For
        // a class type such as List<T>, it passes null.
        return copyWithParameter(projection, if (descriptor is TypeParameterDescriptor) descriptor else null)
    }

    override fun approximate(topLevelType: KotlinType, position: Variance): KotlinType {
        return delegate.approximate(topLevelType, position)
    }

    override fun substituteAnnotations(annotations: AnnotationsCollection): AnnotationsCollection {
        return delegate.substituteAnnotations(annotations)
    }
}
