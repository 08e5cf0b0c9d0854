package viewutils

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravovik.remoteforsamsung.R

/**
 * Layout and animation helpers for views placed in code.
 */
object ViewExtensions {
    /** Spins the view once around over [duration] ms. */
    @JvmStatic
    fun animateForDuration(view: View, duration: Long) {
        view.animate().rotationBy(360f).setDuration(duration).setInterpolator(LinearInterpolator()).start()
    }

    /** Gives the view style [style]: 0 is the rounded card background. */
    @JvmStatic
    fun applyStyle(view: View, style: Int) {
        when (style) {
            0 -> view.setBackgroundResource(R.drawable.dialog_background_s)
        }
    }

    /** Pins the view's four edges to its ConstraintLayout parent. */
    @JvmStatic
    fun alignInParent(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        view.layoutParams = params
    }

    /** Centres the view in its ConstraintLayout parent. */
    @JvmStatic
    fun centerInParent(view: View) = alignInParent(view)

    /**
     * Gives the view [margin] px of margin on every side; [mask] marks the arguments the caller
     * left at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyConstraints(margin: Int, view: View, mask: Int) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(margin, margin, margin, margin)
        view.layoutParams = params
    }
}
