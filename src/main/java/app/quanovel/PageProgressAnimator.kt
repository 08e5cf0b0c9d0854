/*
 * Moves a progress dialog through a fixed series of status messages. Before each one it waits a
 * random 500 to 1499 ms, and it stops once the given scope is no longer active.
 */
package app.quanovel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random

/**
 * Shows the progress messages one after another, each after a random delay.
 */
class PageProgressAnimator(private val host: FileConvertFragment) {
    suspend fun animate(scope: CoroutineScope) {
        val progressMsgs: MutableList<Int> =
            arrayListOf(
                2131886160,
                2131886162,
                2131886163,
                2131886164,
                2131886165,
                2131886166,
                2131886167,
                2131886168,
                2131886169,
                2131886161,
            )

        // Each step adds size/100 to the progress. With ten messages that is 0.1, so the third
        // message reports 0.3 and the last reports 1.0.
        val timeMultiplier = progressMsgs.size / 100f
        for (indexedValue in progressMsgs.withIndex()) {
            val msDelay = Random.nextLong(500, 1500)
            delay(msDelay)
            // Checked after the delay, so an inactive scope posts no further message.
            if (!scope.isActive) break

            val msgRes = indexedValue.value
            val progressAt = (indexedValue.index + 1f) * timeMultiplier
            // If there is no dialog, this update is skipped but the loop goes on.
            host.progressDialog?.let { ui.dialog.ProgressDialogView.updateStatus(it, msgRes, progressAt) }
        }
    }
}
