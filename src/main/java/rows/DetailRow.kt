package rows

/** A row of a details list. */
open class DetailRow(val title: String?)

/** A row with a [title] and its [value]. */
class LabeledRow(title: String?, val value: String?) : DetailRow(title)
