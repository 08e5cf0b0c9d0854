// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package typequalifiers

class IndexedQualifiers(val map: Map<Int, Any?>)
