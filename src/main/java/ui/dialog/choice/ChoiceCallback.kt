package ui.dialog.choice

/**
 * Listener of the bottom choice list's buttons.
 */
interface ChoiceCallback {
    fun onConfirmClick(view: CustomChoiceListDialogView) {}

    /** The close button; by default the same as [onClosed]. */
    fun onCloseClick(view: CustomChoiceListDialogView) = onClosed(view)

    fun onClosed(view: CustomChoiceListDialogView) {}

    fun onCancelled(view: CustomChoiceListDialogView) {}
}
