// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package deserialization

class DeserializationComponents(val storageManager: Any)
