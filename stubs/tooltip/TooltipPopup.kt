// Stand-in for private members of the Balloon tooltip (skydoves Balloon keeps its arrow layout private).
package tooltip

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import com.skydoves.balloon.radius.RadiusLayout

abstract class TooltipPopup {
    abstract val builder: Builder
    abstract val bodyWindow: PopupWindow
    abstract val binding: Binding

    abstract fun updateLayout()

    abstract fun arrowX(anchor: View): Float

    abstract fun arrowY(anchor: View): Float

    abstract fun arrowForeground(arrow: ImageView, x: Float, y: Float): android.graphics.drawable.Drawable?

    abstract class Builder {
        var arrowPositionRules: Int = 0
        var arrowOrientation: Int = 0
        var isRtl: Boolean = false
        var arrowElevation: Float = 0f
        // Starts at 0 in this stub, while Balloon's builder defaults the arrow size to 12 dp.
        var arrowSize: Int = 0
        var isArrowVisible: Boolean = true
    }

    abstract class Binding {
        abstract val cardLayout: RadiusLayout
    }
}
