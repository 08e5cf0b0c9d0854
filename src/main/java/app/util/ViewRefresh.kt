package app.util

import android.view.View

/** Lays out and draws [this] again. */
fun View.refreshView() {
    requestLayout()
    invalidate()
}

/** Brings a pressed item back to its rest state: full size and opaque. */
fun View.resetState() {
    // Cancelling first stops a running animation from overwriting the values set below.
    animate().cancel()
    scaleX = 1f
    scaleY = 1f
    alpha = 1f
}

/** Moves [this] down by [offset] px from its laid-out place. */
fun View.adjustOffset(offset: Float) {
    translationY = offset
}
