package animations

import android.view.View

fun View.fadeIn(duration: Long = ViewAnimations.DEFAULT_DURATION, action: Runnable? = null) =
    ViewAnimations.fadeIn(this, duration, action)

fun View.fadeOut(duration: Long = ViewAnimations.DEFAULT_DURATION, action: Runnable? = null) =
    ViewAnimations.fadeOut(this, duration, action)
