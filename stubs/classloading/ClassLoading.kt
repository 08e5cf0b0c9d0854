// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package classloading

object ClassLoading {
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
