/*
 * Marks the adapter as animating; any action other than 0 also sets its pendingClick flag.
 */
package app.topbar.items

class TopBarExpandListener(private val adapter: TopBarItemAdapter, private val action: Int) : Runnable {
    override fun run() {
        if (action == 0) {
            adapter.isAnimating = true
        } else {
            adapter.isAnimating = true
            adapter.pendingClick = true
        }
    }
}
