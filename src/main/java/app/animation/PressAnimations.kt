package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.view.View
import app.touch.ShadowColorAnimator
import kotlin.jvm.internal.Ref

/** Shrinks the view to [scale] while it is pressed. */
fun View.scaleOnPress(scale: Float) {
    animate().scaleX(scale).scaleY(scale).setDuration(100L).start()
}

/** Brings a pressed view back to its size. */
fun View.resetScale() {
    animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
}

/** Animates the alpha of the view's spot shadow to [alpha] (0 to 1); needs API 28. */
fun View.setShadowAlpha(alpha: Float) {
    // outlineSpotShadowColor exists from API 28, so older versions keep their shadow unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
    val color = outlineSpotShadowColor
    val channels = arrayOf(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
    // Only the alpha channel animates. For example, 0.5 gives 127, and input outside 0 to 1 is
    // clamped to 0 to 255.
    val animator = ValueAnimator.ofInt(channels[0], (alpha * 255).toInt().coerceIn(0, 255))
    animator.duration = 100L
    animator.addUpdateListener(ShadowColorAnimator(Ref.IntRef().apply { element = color }, channels, this))
    animator.start()
}
