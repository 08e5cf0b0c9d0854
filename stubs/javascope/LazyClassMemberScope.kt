// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import model.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class LazyClassMemberScope(
    val ownerDescriptor: ClassDescriptor,
    val nestedClassNames: () -> Any?,
    val generatedNestedClassNames: () -> Any?,
    val enumEntryIndex: () -> Any?,
) {
    companion object {
        fun declaredFunctionsNamed(scope: LazyClassMemberScope, name: Name): List<Any?> = emptyList()

        fun inheritedFunctionsNamed(scope: LazyClassMemberScope, name: Name): List<Any?> = emptyList()
    }
}
