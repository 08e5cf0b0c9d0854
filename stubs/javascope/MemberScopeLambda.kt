// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

class MemberScopeLambda(val scope: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
