package r7

/** A balloon dismiss action. */
class l_2(private val action: () -> Any?) {
    /**
     * The action's result is dropped; only its effect counts.
     */
    fun invoke() {
        action()
    }
}
