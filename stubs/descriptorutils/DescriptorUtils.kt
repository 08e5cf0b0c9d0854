// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package descriptorutils

import model.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

object DescriptorUtils {
    fun getClassId(owner: ClassDescriptor): ClassId? = null
}
