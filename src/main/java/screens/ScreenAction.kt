package screens

/** Kind 5: the music listing of [presenter] for [dialog] finished; its result is kept in [loaded]. */
class ScreenAction(private val kind: Int, private val presenter: Any?, private val dialog: Any?) : (Any?) -> Any? {
    /** The last listing result, a list of tracks or the failure. */
    var loaded: Any? = null
        private set

    /**
     * Keeps only the latest result, replacing the previous one, and always returns Unit.
     */
    override fun invoke(result: Any?): Any? {
        loaded = result
        return Unit
    }
}
