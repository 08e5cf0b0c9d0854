// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package model

interface SourceElement {
    companion object {
        val NO_SOURCE: SourceElement = object : SourceElement {}
    }
}
