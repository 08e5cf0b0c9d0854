/*
 * Clears the fragment's animating flag when run. Kind 0 comes from enterSearch and 1 from
 * exitSearch; both act the same.
 */
package app.allapps

internal class ResetFlagRunnable(
    private val fragment: AllAppsFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.animating = false
            else -> fragment.animating = false
        }
    }
}
