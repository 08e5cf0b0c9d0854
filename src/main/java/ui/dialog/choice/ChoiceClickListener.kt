/*
 * Sends a click on a custom choice dialog button to its callback: mode 0 confirms, any other mode
 * closes.
 */
package ui.dialog.choice

import android.view.View

class ChoiceClickListener(private val view: CustomChoiceListDialogView, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> view.callback?.onConfirmClick(view)
            else -> view.callback?.onCloseClick(view)
        }
    }
}
