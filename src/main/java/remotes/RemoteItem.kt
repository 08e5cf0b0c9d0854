package remotes

import java.io.Serializable

/** An IR remote of the catalogue: its [name] and [category]. */
class RemoteItem : Serializable {
    /**
     * Fields are serialized, so renaming them or changing their types breaks reading items written
     * earlier.
     */
    var name: String = ""
    var category: RemoteCategory? = null

    /** The remote's id among the catalogue's icons. */
    val key: String
        get() = name

    override fun toString(): String = "RemoteItem(name=$name, category=$category)"
}
