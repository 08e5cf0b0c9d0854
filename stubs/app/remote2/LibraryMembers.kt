// Stand-in for the shrunk member names of BottomSheetBehavior, CircularProgressBar and TextInputLayout that the merged runnable calls (private in the real libraries; public equivalents used).
package app.remote2

import android.os.Handler
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/** The behavior's drag helper (not reachable; none). */
val BottomSheetBehavior<*>.M: ViewDragHelper? get() = null

/** The behavior's state. */
val BottomSheetBehavior<*>.L: Int get() = state

/** Moves the behavior to [state]. */
fun BottomSheetBehavior<*>.l(state: Int) {
    this.state = state
}

/** The handler the indeterminate animation is posted on. */
val CircularProgressBar.b_2: Handler? get() = handler

/** The indeterminate animation step. */
val CircularProgressBar.H: Runnable get() = DispatchRunnable(this, 27)

/** The sweep direction of the indeterminate animation. */
val CircularProgressBar.F: CircularProgressBar.ProgressDirection get() = progressDirection

/** Sets the sweep direction of [bar]. */
fun CircularProgressBar.Companion.a(bar: CircularProgressBar, direction: CircularProgressBar.ProgressDirection) {
    bar.progressDirection = direction
}

/** Whether [direction] sweeps to the right. */
fun CircularProgressBar.Companion.e(direction: CircularProgressBar.ProgressDirection): Boolean =
    direction == CircularProgressBar.ProgressDirection.TO_RIGHT

/** Animates [bar] to [progress] in [duration] ms; [mask] is unused. */
fun CircularProgressBar.Companion.h(bar: CircularProgressBar, progress: Float, duration: Long, mask: Int) {
    bar.setProgressWithAnimation(progress, duration)
}

/** The layout's end part (the layout itself here). */
val TextInputLayout.c: TextInputLayout get() = this

/** The end icon view. */
val TextInputLayout.n: View get() = findViewById(com.google.android.material.R.id.text_input_end_icon)
