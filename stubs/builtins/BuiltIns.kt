// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package builtins

import model.ClassDescriptor

object BuiltIns {
    fun primitiveArrayType(classifier: ClassDescriptor): Any? = null
}
