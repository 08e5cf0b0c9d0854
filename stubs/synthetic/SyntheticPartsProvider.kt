// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package synthetic

import javacontext.ResolverContext
import model.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface SyntheticPartsProvider {
    fun generateNestedClass(context: ResolverContext, owner: ClassDescriptor, name: Name, result: MutableList<ClassDescriptor>)
}
