// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package types

import model.ClassDescriptor

class SimpleTypeImpl(private val constructor: Constructor) {
    class Constructor(private val descriptor: ClassDescriptor?) {
        fun declarationDescriptor(): ClassDescriptor? = descriptor
    }

    fun typeConstructor(): Constructor = constructor
}
