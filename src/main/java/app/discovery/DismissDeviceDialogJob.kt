/*
 * Finds the device details bottom view in the layout by its string tag and dismisses it; if no
 * such view exists, nothing happens.
 */
package app.discovery

import androidx.constraintlayout.widget.ConstraintLayout
import app.multiplex.MultiHandler
import device.details.BottomDeviceDetailsView

class DismissDeviceDialogJob(
    val owner: MultiHandler,
    val layout: ConstraintLayout
) {
    suspend fun run() {
        val view = this.layout.findViewWithTag<BottomDeviceDetailsView>("BottomDeviceDetailsDialogView")
        if (view != null) {
            view.dismiss()
        }
    }
}
