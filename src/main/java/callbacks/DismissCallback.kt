package callbacks

/** Runs a pending action once a dialog has been dismissed. */
class DismissCallback(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The action's result is dropped, and kind has no effect here.
        action()
    }
}
