// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package classreader

import binaryclass.ReflectKotlinClass

object KotlinClassReader {
    /**
     * Always null; kotlin-reflect gives null only for classes without a Kotlin header.
     */
    fun create(klass: Class<*>): ReflectKotlinClass? = null
}
