package app.list

/**
 * One row of a picker list: the text shown, the key it stands for (its label when made without one)
 * and an optional image (a drawable resource, file path or encoded picture, as the list needs).
 */
open class ListItem(
    val label: String,
    key: String? = null,
    val image: Any? = null
) {
    /** What the item stands for, such as an app id or a language code. */
    val key: String = key ?: label

    /** The name of the item, which is its label. */
    val name: String get() = label

    /** The title of the item, which is its label. */
    val title: String get() = label

    /** The id of the item, which is its key. */
    val id: String get() = key

    /** An icon picture, when the list loads one. */
    var icon: ByteArray? = null

    /** The network address of the device the item names, when it names one. */
    var address: String? = null

    /** A separate item with the same contents. */
    fun copy(): ListItem = ListItem(label, key, image).also {
        // These two fields sit outside the constructor, so they are copied by hand; the icon array
        // is shared, not cloned. The resolved key is passed on, so the copy keeps it.
        it.icon = icon
        it.address = address
    }
}
