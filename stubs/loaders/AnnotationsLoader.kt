// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package loaders

class AnnotationsLoader(val kind: Int, val owner: Any, val proto: Any) : () -> Any? {
    override fun invoke(): Any? = null
}
