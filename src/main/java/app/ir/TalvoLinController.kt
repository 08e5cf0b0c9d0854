package app.ir

/**
 * The remote's dialog manager; [kind] and [flag] are kept as given and [owner] is the view model
 * it serves.
 */
class TalvoLinController(val kind: Int, val flag: Boolean) {
    /**
     * Set after construction and null until then.
     */
    var owner: Any? = null
}
