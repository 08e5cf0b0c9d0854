package app.anim

import android.view.View
import animations.ViewAnimations

/** Shows a view with a short fade: the app's [ViewAnimations.fadeIn]. */
fun View.fadeIn(duration: Long = ViewAnimations.DEFAULT_DURATION) = ViewAnimations.fadeIn(this, duration)

/** Hides a view with a short fade: the app's [ViewAnimations.fadeOut]. */
fun View.fadeOut(duration: Long = ViewAnimations.DEFAULT_DURATION) = ViewAnimations.fadeOut(this, duration)
