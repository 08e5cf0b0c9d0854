package app.topstrip.ui

import app.topstrip.ui.StripActionKind as CloseableUtils

/**
 * Base for strip items that carry an owner and a string identifier.
 */
abstract class IdentifiedStripItem(owner: CloseableUtils?, val itemId: String) :
    BaseStripItem() {

    /** What tapping the item sends; a plain key unless the item says otherwise. */
    val owner: CloseableUtils = owner ?: CloseableUtils.KEY

    /** The key id the item sends, also its id in the saved strip. */
    val id: String get() = itemId
}
