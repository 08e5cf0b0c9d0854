package grouping

import app.topstrip.ui.StripGroup

/** Orders the groups of the key bank by their declaration order. [owner] and [kind] are unused. */
class GroupComparator(private val owner: Any?, private val kind: Int) : Comparator<StripGroup> {
    /**
     * Ascending ordinal: earlier-declared groups come first; a group equals itself.
     */
    override fun compare(a: StripGroup, b: StripGroup): Int = a.ordinal.compareTo(b.ordinal)
}
