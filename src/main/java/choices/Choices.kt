package choices

/** One option of a choice list. */
open class ChoiceItem(val title: String?)

/** Takes the option picked in a choice list; [host] is the page that shows it. */
interface ChoicesCallback {
    /**
     * This is Any? and may be null.
     */
    val host: Any?
}

/** The options of a choice list. */
interface ChoicesAdapter {
    /**
     * Entries may be null and are not typed as ChoiceItem.
     */
    val items: List<Any?>
    val listener: Any?
}
