// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package binaryclass

class ReflectKotlinClass(val klass: Class<*>, val header: Header) {
    class Header(val kind: Any)
}
