package sorting

import app.strip.StripSection
import app.topstrip.ui.IdentifiedStripItem

/** Kind 6 orders bank items by id, kind 7 orders bank headers by their first item. */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    /**
     * Any kind other than 6 is treated as 7. An item of the wrong type throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        6 -> (a as IdentifiedStripItem).itemId.compareTo((b as IdentifiedStripItem).itemId)
        else -> (a as StripSection).firstPosition.compareTo((b as StripSection).firstPosition)
    }
}
