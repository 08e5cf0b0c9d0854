package app.sorting

import app.model.ListItem

/** Orders TV apps by name, ignoring case. */
class AppNameComparator(private val kind: Int) : Comparator<ListItem> {
    /**
     * A null key sorts as an empty name, so it comes before every named app.
     */
    override fun compare(a: ListItem, b: ListItem): Int = a.key.orEmpty().compareTo(b.key.orEmpty(), ignoreCase = true)
}
