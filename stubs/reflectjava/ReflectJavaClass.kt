// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package reflectjava

import kotlin.reflect.jvm.internal.impl.name.FqName

class ReflectJavaClass(val klass: Class<*>) {
    /**
     * Keeps '$' of nested class names, unlike kotlin-reflect's dotted name.
     */
    val fqName: FqName
        get() = FqName(klass.name)
}
