/*
 * Applies each frame of a ValueAnimator to one of several targets, with kind choosing the target
 * type and the action. Kind 3 drives a CircularProgressBar and kind 2 invalidates the target. Kind
 * 1 updates every element of target.s and redraws the view, kind 0 updates the drawable held by a
 * BottomSheetBehavior, and any other kind passes the value to a TextInputLayout. The target is
 * cast on every frame, so kind and target type must match.
 */
package app.ui.animation

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class MultiAnimatorUpdater(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            3 -> {
                val target = target as CircularProgressBar
                // A non-Float value ends this frame with no change. In indeterminate mode the
                // value goes to CircularProgressBar.b instead of the progress property.
                val progress = animator.animatedValue as? Float ?: return
                if (target.indeterminateMode) {
                    CircularProgressBar.b(target, progress)
                } else {
                    target.progress = progress
                }
                if (target.indeterminateMode) {
                    // Rotates the start angle along with the progress, in the configured direction
                    val angle = progress * 360 / 100
                    CircularProgressBar.c(target, (if (!CircularProgressBar.e(target.F)) -angle else angle) + 270f)
                }
            }
            2 -> {
                val target = target as a0.d
                target.invalidateSelf()
            }
            1 -> {
                val target = target as Z1.d
                val progress = animator.animatedValue as Float
                target.s.forEach { arcDrawable ->
                    arcDrawable.apply {
                        T = 1.2f
                        R = progress
                        S = progress
                        U = E1.a.b(0f, 1f, 0.19f, 1f, progress)
                        invalidateSelf()
                    }
                }
                // Each element is invalidated first, then the view itself is scheduled for redraw
                // on the next animation frame.
                ViewCompat.postInvalidateOnAnimation(target)
            }
            0 -> {
                val target = target as BottomSheetBehavior<*>
                val scale = animator.animatedValue as Float
                target.i_3?.let { shapeDrawable ->
                    // Redraws the shape only when the value actually changed
                    val state = shapeDrawable.a_2
                    if (state.j != scale) {
                        state.j = scale
                        shapeDrawable.e = true
                        shapeDrawable.invalidateSelf()
                    }
                }
            }
            else -> {
                val target = target as TextInputLayout
                target.C0.k(animator.animatedValue as Float)
            }
        }
    }
}
