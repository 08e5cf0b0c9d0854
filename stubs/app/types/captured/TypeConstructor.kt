// Stand-in for kotlin-reflect's CapturedTypeConstructor interface with the members the code implements.
package app.types.captured

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * Unlike kotlin-reflect's CapturedTypeConstructor, this extends no TypeConstructor.
 */
interface TypeConstructor {
    fun getProjection(): TypeProjection
    fun getBuiltIns(): KotlinBuiltIns
    fun getDeclarationDescriptor(): ClassifierDescriptor?
    fun isDenotable(): Boolean
    fun getParameters(): List<TypeParameterDescriptor>
    fun getSupertypes(): Collection<KotlinType>
}
