/*
 * Builds a new filled oval GradientDrawable on every invoke, using the one parsed color for both
 * the fill and a 1-pixel stroke. Both kinds, and so both companion instances, give the same
 * drawable. AppsAdapter uses DEFAULT_INSTANCE as a lazy initializer, so it runs once there.
 */
package app.allapps

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class OvalDrawableFactory(private val kind: Int) : Function0<GradientDrawable> {
    override fun invoke(): GradientDrawable {
        return when (kind) {
            0 -> GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadii = FloatArray(8)
                val c = Color.parseColor("#C8C9D6")
                setColor(c)
                setStroke(1, c)
            }
            else -> GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadii = FloatArray(8)
                val c = Color.parseColor("#C8C9D6")
                setColor(c)
                setStroke(1, c)
            }
        }
    }

    companion object {
        val DEFAULT_INSTANCE = OvalDrawableFactory(0)
        val SECOND_INSTANCE = OvalDrawableFactory(1)
    }
}
