package app.topstrip.ui

import app.topstrip.ui.StripActionKind as CloseableUtils

/**
 * Base for strip items that carry an owner and a string identifier.
 */
abstract class IdentifiedStripItem(val owner: CloseableUtils?, val itemId: String) :
    BaseStripItem() {

    /** The key id the item sends, also its id in the saved strip. */
    val id: String get() = itemId
}
