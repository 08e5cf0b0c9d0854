// Stand-in for a kotlin-reflect internal (obfuscated name), for library branches of app.cast.media.SearchResultsAction and app.dispatch.PendingAction.
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberDescriptor {
    val name: Name
    val containingDeclaration: DeclarationDescriptor
    fun isPrimary(): Boolean
}
