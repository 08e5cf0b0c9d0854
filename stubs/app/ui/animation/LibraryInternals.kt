// Stand-in for private members of Material and CircularProgressBar that MultiAnimatorUpdater's library branches reach (unreachable in the real libraries).
package app.ui.animation

import android.graphics.drawable.Drawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ShapeState {
    var j: Float = 0f
}

abstract class ShapeDrawableInternals : Drawable() {
    val a_2 = ShapeState()
    var e: Boolean = false
}

/** The sheet's background shape is private to BottomSheetBehavior. */
val BottomSheetBehavior<*>.i_3: ShapeDrawableInternals? get() = null

class CollapsingTextInternals {
    /** The hint's expansion fraction is private to TextInputLayout. */
    fun k(fraction: Float) {
    }
}

val TextInputLayout.C0: CollapsingTextInternals get() = CollapsingTextInternals()

fun CircularProgressBar.Companion.b(bar: CircularProgressBar, progress: Float) {
    bar.progress = progress
}

fun CircularProgressBar.Companion.c(bar: CircularProgressBar, angle: Float) {
    bar.startAngle = angle
}

fun CircularProgressBar.Companion.e(direction: CircularProgressBar.ProgressDirection): Boolean =
    direction == CircularProgressBar.ProgressDirection.TO_RIGHT

val CircularProgressBar.F: CircularProgressBar.ProgressDirection get() = progressDirection
