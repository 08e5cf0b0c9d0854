// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package deserialized

class DeserializedAnnotations(val storageManager: Any, val loader: Any)
