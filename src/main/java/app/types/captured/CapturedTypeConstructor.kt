/*
 * A type constructor for a captured type projection: it holds a non-invariant projection, declares
 * no classifier or type parameters, is not denotable and takes its built-ins from the projected
 * type. Its single supertype is the projected type for an out projection, and nullable Any for any
 * other kind.
 */
package app.types.captured

import builtins.KotlinBuiltIns
import connection.ConnectionListener
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import types.TypeProjection
import types.Variance
import types.KotlinType

class CapturedTypeConstructor(
    private val projection: TypeProjection
) : TypeConstructor {
    init {
        // Checked only when assertions are enabled.
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override fun getProjection(): TypeProjection {
        return projection
    }

    override fun getBuiltIns(): KotlinBuiltIns {
        return projection.type.constructor.getBuiltIns()
    }

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        return null
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getParameters(): List<TypeParameterDescriptor> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        // For example, `out String` yields String, while `in String` yields Any?, since an in
        // projection gives no upper bound.
        val superType = if (projection.projectionKind == Variance.OUT_VARIANCE) {
            projection.type
        } else {
            getBuiltIns().getNullableAnyType()
        }
        return listOf(superType)
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }

    @JvmField
    var supertypes: ConnectionListener? = null

}
