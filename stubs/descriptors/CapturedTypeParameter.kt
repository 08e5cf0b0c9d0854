// Stand-in for kotlin-reflect's CapturedTypeParameterDescriptor (package-private there): the original parameter, re-indexed.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class CapturedTypeParameter(
    private val originalDescriptor: TypeParameterDescriptor,
    private val declaration: DeclarationDescriptor,
    private val declaredTypeParametersCount: Int,
) : TypeParameterDescriptor by originalDescriptor {
    override fun isCapturedFromOuterDeclaration(): Boolean = true
    override fun getContainingDeclaration(): DeclarationDescriptor = declaration
    override fun getIndex(): Int = declaredTypeParametersCount + originalDescriptor.index
}
