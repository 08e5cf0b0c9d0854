/*
 * Applies each frame of a ValueAnimator to a target chosen by kind; kind fixes both the type the
 * target is cast to and the type of the animated value, and a mismatch throws ClassCastException
 * on the first frame.
 */
package app.ui.motion

import android.animation.ValueAnimator
import android.view.View
import b2.i_2
import databinding.VoiceInputBinding
import i.a
import i.w_2
import voice.ui.VoiceInputView

/**
 * Animator update listener whose behaviour on the target is selected by [kind]
 */
class TargetUpdateListener(
    private val target: Any,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // Kind 0 writes the Int value as the view's layout height and requests layout, which
            // is how animateHeightChange resizes a view.
            0 -> {
                val view = target as View
                val value = animation.animatedValue as Int
                val params = view.layoutParams
                params.height = value
                view.requestLayout()
            }
            // Kind 1 expects a Float, passed as the wave view's base amplitude scale.
            1 -> {
                val view = target as VoiceInputView
                val value = animation.animatedValue as Float
                val binding = view.binding as VoiceInputBinding
                val waveView = binding.waveView
                waveView.setBaseWaveAmplitudeScale(value)
            }
            2 -> {
                val tracker = target as i_2
                tracker.d_2.alpha = animation.animatedValue as Float
            }
            else -> {
                val drawable = target as w_2
                if (drawable.O == a.ENABLED) {
                    drawable.invalidateSelf()
                } else if (drawable.v != null) {
                    drawable.v!!.r(drawable.b_2.a())
                }
            }
        }
    }
}
