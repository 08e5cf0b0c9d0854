// Stand-in for kotlin-reflect's callable member descriptor as the code reads it (kind as an int).
package declarations

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

interface CallableDescriptor {
    val kind: Int
    val containingDeclaration: DeclarationDescriptor?
}
