/*
 * Rebuilds a shadow colour on each animation frame from the animated alpha and fixed red, green
 * and blue parts. It stores the colour in the shared IntRef and applies it to the view.
 */
package app.touch

import android.animation.ValueAnimator
import android.view.View
import kotlin.jvm.internal.Ref.IntRef as v_2

class ShadowColorAnimator(
    private val outColor: v_2,
    private val shadowColor: Array<Int>,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newAlpha = animation.animatedValue as Int
        // Each part is masked to 8 bits; indices 1 to 3 give red, green and blue. E.g. alpha 128
        // with 255, 0, 0 gives 0x80FF0000.
        outColor.element = (newAlpha and 0xFF shl 24) or
                (shadowColor[1] and 0xFF shl 16) or
                (shadowColor[2] and 0xFF shl 8) or
                (shadowColor[3] and 0xFF)
        view.outlineSpotShadowColor = outColor.element
    }
}
