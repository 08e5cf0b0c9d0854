package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips [this] to a rectangle with corners of [radius] px. */
fun View.roundCorners(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's size when the outline is asked for, not at this call.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this, the outline shapes only the shadow, not the drawing.
    clipToOutline = true
}
