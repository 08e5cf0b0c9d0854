package app.topstrip.ui

import util.CloseableUtils

/**
 * Base for strip items that carry an owner and a string identifier.
 */
abstract class IdentifiedStripItem(val owner: CloseableUtils?, val itemId: String) :
    BaseStripItem()
