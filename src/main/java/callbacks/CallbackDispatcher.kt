package callbacks

import device.details.BottomDeviceDetailsView

/** Kind 11: the detail popup of the device dialog [target] was closed, so no row is shown. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : () -> Unit {
    /**
     * Target must be a DetailsPopup whatever the kind, or the cast throws.
     */
    override fun invoke() {
        (target as BottomDeviceDetailsView.DetailsPopup).shownItem = null
    }
}
