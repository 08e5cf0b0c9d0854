/*
 * A bottom-anchored, draggable banner with a list, confirm and close buttons, and a status line
 * with a spinner. Callers attach an adapter through setupRecycler and may set an opening height.
 * onBeforeShow wires the buttons and drag handle, and animateIn grows the view to that height.
 * updateStatus changes the status with a fade; showMessage changes it at once.
 */
package ui.dialog.choice

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.anchorToParent
import app.animation.animateHeight
import app.animation.centerHorizontally
import app.ui.banner.BaseBanner
import app.databinding.CustomChoiceListDialogBinding
import app.dialog.PostLayoutTask
import app.dragview.DragHost
import app.view.fadeOut
import com.bravovik.remoteforsamsung.R
import device.details.CompletionRunnable

class CustomChoiceListDialogView(context: Context) : BaseBanner(context),
    DragHost {

    /**
     * Dimension resource for the opened height. It stays null until setInitialHeight is called,
     * and then animateIn uses 550 px.
     */
    @DimenRes
    private var initialHeightRes: Int? = null
    var callback: ChoiceCallback? = null
    override var dismissOnTap: Boolean = true

    companion object {
        @JvmStatic
        fun setupRecycler(view: CustomChoiceListDialogView, adapter: RecyclerView.Adapter<*>) {
            val layoutManager = LinearLayoutManager(view.context)
            view.binding.recycler.adapter = adapter
            view.binding.recycler.layoutManager = layoutManager
        }
    }

    // Called by the drag handle
    override fun onDragDismiss() = dismiss(false)

    override fun getCrashUniqueIdentifier() = "bccldv"

    override val binding: CustomChoiceListDialogBinding
        get() = super.binding as CustomChoiceListDialogBinding

    override fun createBinding() = CustomChoiceListDialogBinding.bind(
        View.inflate(context, R.layout.custom_choice_list_dialog, this)
    )

    override fun getDraggableParent(): ConstraintLayout? = this

    override fun onBeforeShow() {
        tag = "BottomCustomChoiceListDialogView"
        binding.dragHandle.callback = this
        // Both buttons read the callback field on each click, so a callback set after showing is
        // still used.
        binding.confirmButton.setOnClickListener(ChoiceClickListener(this, 0))
        binding.closeButton.setOnClickListener(ChoiceClickListener(this, 1))
    }

    override fun animateIn(onComplete: Runnable?) {
        // Example: a 300dp resource on a density-2 screen gives 600 px. With no resource set, the
        // height is 550 px.
        val finalHeight = when (initialHeightRes) {
            null -> 550
            else -> resources.getDimensionPixelSize(initialHeightRes!!)
        }
        animateHeight(finalHeight, 350, this, CompletionRunnable(onComplete as PostLayoutTask?, 1))
    }

    /**
     * Only animateIn reads this value, so call this before the dialog animates in.
     */
    fun setInitialHeight(@DimenRes heightRes: Int) {
        initialHeightRes = heightRes
    }

    override fun prepareLayout() {
        // Without a ConstraintLayout parent nothing below runs, not even the background, because
        // the anchoring needs constraints.
        val parent = parent as? ConstraintLayout ?: return
        setBackgroundResource(R.drawable.banner_background)
        anchorToParent(this, ConstraintSet.BOTTOM, parent, ConstraintSet.BOTTOM, 0)
        centerHorizontally(this)
    }

    /**
     * Fades the current status out after a delay of 200. StatusUpdateTask then sets the new text,
     * size, colour and spinner, and fades the text back in.
     */
    fun updateStatus(showProgress: Boolean, newStatus: String, @DimenRes textSizeRes: Int, @ColorRes textColorRes: Int) =
        binding.statusTv.fadeOut(delay=200, onComplete=
            StatusUpdateTask(this, newStatus, textSizeRes, textColorRes, showProgress))

    /**
     * Shows [message] in the status line, in colour [colorRes] and with icon [iconRes] before it;
     * the spinner shows while [showProgress].
     */
    fun showMessage(showProgress: Boolean, message: String, @DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        binding.statusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        binding.statusTv.text = message
        binding.statusTv.setTextColor(ContextCompat.getColor(context, colorRes))
        // INVISIBLE, unlike GONE, keeps the spinner's space in the layout.
        binding.statusPb.visibility = if (showProgress) View.VISIBLE else View.INVISIBLE
    }
}
