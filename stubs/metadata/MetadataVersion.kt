// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package metadata

class MetadataVersion private constructor() {
    companion object {
        val INSTANCE = MetadataVersion()
    }
}
