package signatures

/** Kind 8: the music dialog of [presenter] closed. */
class SharedAction(private val presenter: Any?, private val kind: Int) : () -> Unit {
    /**
     * Running it changes nothing. It only carries presenter and kind.
     */
    override fun invoke() {}
}
