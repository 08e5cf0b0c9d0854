/*
 * Sets up a two-button session switch from the state SessionStateUtils reports. In the layout
 * editor preview it only writes labels. At run time it tags each button with the state it stands
 * for, switching the first button to INPUT when IR isn't supported, attaches touch listeners and
 * checks exactly one button.
 */
package com.bravovik.remoteforsamsung.viewsused

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.R
import databinding.ViewSessionStateContainerBinding
import ui.statedialog.SessionState
import ui.statedialog.SessionStateUtils
import touch.TouchListener
import viewsupport.SessionStateCallback
import ui.helpers.SessionStateClickAction

class SessionStateContainerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var binding: ViewSessionStateContainerBinding

    var callback: SessionStateCallback? = null

    init {
        binding = initBind(context)

        //touch listeners
        val alphaTouch = TouchListener(SessionStateClickAction(this, 1), 0.9f)
        // Both buttons share one listener instance built with 0.9f, while the container gets a
        // separate one built without it.
        val elevationTouch = TouchListener(SessionStateClickAction(this, 0))
        // isInEditMode is true in the layout editor preview, where no tags or listeners are set
        // and only labels and the smart button's checked state are written.
        if (isInEditMode) {
            binding.irButton.text = SessionState.IR.label()
            binding.smartButton.isChecked = false
            binding.smartButton.text = SessionState.SMART.label()
        } else {
            val ir = SessionState.IR
            // Example: if the supported states lack IR, the first button shows and is tagged
            // INPUT, and it is still checked whenever the current state is IR or INPUT.
            if (SessionStateUtils.getSupportedStates().contains(ir)) {
                binding.irButton.tag = ir
                binding.irButton.text = ir.label()
            } else {
                binding.irButton.tag = SessionState.INPUT
                binding.irButton.text = SessionState.INPUT.label()
            }
            binding.smartButton.tag = SessionState.SMART

            // apply the listeners
            binding.irButton.setOnTouchListener(alphaTouch)
            binding.smartButton.setOnTouchListener(alphaTouch)
            binding.switchContainer.setOnTouchListener(elevationTouch)

            //change the active session if needed
            if (SessionStateUtils.getCurrentState() == ir || SessionStateUtils.getCurrentState() == SessionState.INPUT) {
                // The first button is checked for IR or INPUT and the smart button for any other
                // current state, so exactly one of them is checked.
                binding.irButton.isChecked = true
                binding.smartButton.isChecked = false
            } else {
                binding.irButton.isChecked = false
                binding.smartButton.isChecked = true
            }
        }
    }

    private fun initBind(context: Context): ViewSessionStateContainerBinding {
        return ViewSessionStateContainerBinding.bind(
            View.inflate(context, R.layout.view_session_state_container, this)
        )
    }
}
