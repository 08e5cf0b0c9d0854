package app.animation

import android.view.View
import app.ui.motion.animateHeightChange
import app.ui.motion.animateTranslateConstraint

/** Animates the layout height of [view] to [targetHeight]. */
fun animateHeight(targetHeight: Int, duration: Long, view: View, endAction: Runnable?) =
    animateHeightChange(targetHeight, duration, view, endAction)

/**
 * Kotlin-friendly form: the lambda is wrapped in a Runnable, and null means no end action. The
 * overload below has the same name but moves a constraint instead of the height.
 */
fun View.animateHeight(targetHeight: Int, duration: Long, endAction: (() -> Unit)? = null) =
    animateHeightChange(targetHeight, duration, this, endAction?.let { Runnable(it) })

/** Moves this view to a new constraint within its ConstraintLayout parent. */
fun View.animateHeight(
    clearSide: Int,
    startSide: Int,
    relatedView: View,
    endSide: Int,
    margin: Int,
    duration: Long,
    endAction: Runnable?
) = animateTranslateConstraint(clearSide, startSide, relatedView, endSide, margin, duration, endAction)
