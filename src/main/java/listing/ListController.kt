package listing

/**
 * Owner of a selectable list screen; [scrolled] turns true once the list was brought to its
 * selected row.
 */
interface ListController {
    /**
     * Set once scrolled, so the list is not brought back to the row again.
     */
    var scrolled: Boolean
}
