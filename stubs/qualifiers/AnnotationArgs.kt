// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package qualifiers

import annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName

object AnnotationArgs {
    fun findArgument(annotation: AnnotationDescriptor, name: FqName): Any? = null

    fun enumEntryNames(argument: Any, onlyValue: Boolean): List<String> = emptyList()
}
