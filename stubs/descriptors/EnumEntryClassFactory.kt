// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package descriptors

import model.ClassDescriptor
import model.SourceElement
import storage.LazyValue
import kotlin.reflect.jvm.internal.impl.name.Name

object EnumEntryClassFactory {
    fun create(
        storageManager: Any,
        owner: ClassDescriptor,
        name: Name,
        entryNames: LazyValue,
        annotations: Any,
        source: SourceElement,
    ): ClassDescriptor = object : ClassDescriptor {}
}
