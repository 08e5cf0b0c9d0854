package app.topstrip.ui

/** A key shown as an icon; [imageRes] is its drawable. */
class ImageStripItem(owner: StripActionKind?, itemId: String) : IdentifiedStripItem(owner, itemId) {
    /**
     * Stays 0, which is no resource id, until a drawable is set.
     */
    var imageRes: Int = 0

    /** What the icon is loaded from. */
    val imageUrl: Int get() = imageRes
}
