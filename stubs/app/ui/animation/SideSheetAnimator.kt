// Stand-in for Material's side sheet settle tracker (internal, obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package app.ui.animation

import android.view.View
import androidx.customview.widget.ViewDragHelper

class SideSheetAnimator(val sideSheet: Any, val target: Int) {
    var animating = false
    var dragHelper: ViewDragHelper? = null

    fun settle(state: Int) {
    }

    fun finish(state: Int) {
    }
}
