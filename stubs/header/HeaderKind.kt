// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package header

enum class HeaderKind {
    UNKNOWN,
    CLASS,
    FILE_FACADE,
    MULTIFILE_CLASS,
    SYNTHETIC_CLASS,
}
