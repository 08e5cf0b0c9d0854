package ui.dialog.choice

/**
 * Listener of the bottom choice list's buttons.
 */
interface ChoiceCallback {
    /** The OK button: the choice is made on the list, so by default the same as [onClosed]. */
    fun onConfirmClick(view: CustomChoiceListDialogView) = onClosed(view)

    /** The close button; by default the same as [onClosed]. */
    fun onCloseClick(view: CustomChoiceListDialogView) = onClosed(view)

    fun onClosed(view: CustomChoiceListDialogView) {}

    fun onCancelled(view: CustomChoiceListDialogView) {}
}
