package app.list

/**
 * One row of a picker list: the text shown, an optional key it stands for and an optional image
 * (a resource name, file path or encoded picture, as the list needs).
 */
open class ListItem(
    val label: String,
    val key: String? = null,
    val image: String? = null
) {
    /** The name of the item, which is its label. */
    val name: String get() = label

    /** An icon picture, when the list loads one. */
    var icon: ByteArray? = null
}
