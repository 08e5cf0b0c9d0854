// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package deserialized

import model.ClassDescriptor

class DeserializedClass(val context: Context) : ClassDescriptor {
    class Context(val components: Any)
}
