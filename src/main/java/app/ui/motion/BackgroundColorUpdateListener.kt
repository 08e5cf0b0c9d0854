/*
 * Copies each frame's animated value into the view's background color; that value must be an Int
 * color.
 */
package app.ui.motion

import android.animation.ValueAnimator
import android.view.View

class BackgroundColorUpdateListener(
    private val view: View,
    private val colorAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(colorAnimator.animatedValue as Int)
    }
}
