// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package reflectjava

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.ClassId

object JavaClassIds {
    /**
     * Treats every class as top-level, unlike kotlin-reflect, which nests.
     */
    fun classIdOf(klass: Class<*>): ClassId = ClassId.topLevel(FqName(klass.name))
}
