package app.devices.dialogs

import android.view.View
import androidx.core.widget.doOnTextChanged
import app.ads2.MainActivity
import app.databinding.DeletableTextFieldBinding
import app.removeads.purchase.DelayedAction
import app.touch.TouchListener
import app.ui.banner.BaseBanner
import app.ui.motion.hideKeyboardFromView
import com.bravovik.remoteforsamsung.R

class DeletableTextField(context: MainActivity) : BaseBanner(context) {
    override fun getCrashUniqueIdentifier(): String =
        "bqidv"

    override var dismissOnTap = true

    var userOnImeActionClick: ((DeletableTextField, actionId: Int) -> Unit)? = null
    var userOnTextChange: ((DeletableTextField, newKey: String, text: String) -> Unit)? = null
    var userOnDeleteClick: ((DeletableTextField, text: String) -> Unit)? = null
    var userOnDoneClick: ((text: String) -> Unit)? = null

    var text = ""

    /** The text as a watcher of the field last saw it. */
    var lastText = ""

    /**
     * Delete reports the text as last mirrored by the change listener.
     */
    private val touchListener =
        TouchListener({ userOnDeleteClick?.invoke(this, text) })

    override val binding: DeletableTextFieldBinding
        get() = super.binding as DeletableTextFieldBinding


    /**
     * A failure to hide the keyboard is printed and swallowed, so the action is still enqueued.
     */
    override fun enqueueAction(action: DelayedAction) {
        try {
            hideKeyboardFromView()
        } catch (e: Exception) {
            println(e.localizedMessage)
        }
        super.enqueueAction(action)
    }


    /**
     * Focus moves to the input only once the entry animation ends, and then the caller's runnable
     * runs.
     */
    override fun animateIn(runnable: Runnable?) =
        super.animateIn {
            binding.inputET.requestFocus()
            runnable?.run()
        }


    override fun createBinding(): DeletableTextFieldBinding =
        DeletableTextFieldBinding.bind(View.inflate(context, R.layout.view_deletable_text_field, this))


    override fun onBeforeShow() {
        binding.deleteIv.setOnTouchListener(touchListener)
        binding.inputET.setOnEditorActionListener(EditorActionDispatcher(this, 0))
        // Keeps text in step with the field; null chars give an empty string, and the new key is
        // what was typed from start, the index where the change began.
        binding.inputET.doOnTextChanged { chars, start, _, count ->
            text = chars?.toString().orEmpty()
            userOnTextChange?.invoke(this, text.substring(start, start + count), text)
        }
    }
}
