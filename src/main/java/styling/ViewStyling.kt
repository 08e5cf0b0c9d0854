package styling

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.ui.motion.fadeBackgroundToNewColor

object ViewStyling {

    /** Clips [view] to a rectangle with corners of [radius] px. */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Reads the view's size each time the outline is built, so the rounding follows
                // later resizes.
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without clipToOutline, the outline shapes only the shadow, not the content.
        view.clipToOutline = true
    }

    /** Blends the plain colour background of [view] into colour resource [colorRes]. */
    @JvmStatic
    fun animateBackgroundColor(colorRes: Int, view: View, endAction: Runnable?) =
        fadeBackgroundToNewColor(colorRes, view, endAction)
}
