package app.topstrip.ui

/** A key shown as an icon with a label. */
class ImageAndLabelStripItem(val text: String?, val imageRes: Int, itemId: String) :
    IdentifiedStripItem(StripActionKind.KEY, itemId) {

    /** What the icon is loaded from. */
    val imageUrl: Int get() = imageRes
}
