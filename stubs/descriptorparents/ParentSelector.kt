// Stand-in for kotlin-reflect's containing-declaration step (a sequence generator) under a shrunk name.
package descriptorparents

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object ParentSelector {
    @JvmField
    val instance: (DeclarationDescriptor) -> DeclarationDescriptor? = { it.containingDeclaration }
}
