// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package descriptors

import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberDescriptor {
    val name: Name
}
