// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package classlookup

class FinderResult(val kotlinClass: Any?, val flags: Int)
