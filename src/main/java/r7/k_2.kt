package r7

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.skydoves.balloon.Balloon

/** A tooltip balloon over the real Balloon, under the short names the slideshow screen uses. */
class k_2(context: Context, builder: e_2) {
    /**
     * The balloon is built once, at construction, so later changes to the builder do not reach it.
     */
    val balloon: Balloon = builder.build()

    /** The balloon's window. */
    val d: PopupWindow
        get() = balloon.bodyWindow

    /** The balloon's views; [Views.c] is its rounded card, [Views.b] its arrow. Calling it closes the balloon. */
    val c = Views()

    inner class Views {
        val c: View
            get() = balloon.bodyWindow.contentView.findViewById(com.skydoves.balloon.R.id.balloon_card)

        val b: View
            get() = balloon.bodyWindow.contentView.findViewById(com.skydoves.balloon.R.id.balloon_arrow)

        operator fun invoke() = balloon.dismiss()
    }

    /** The balloon's measured width in pixels (0 before it is measured). */
    fun j(): Int = balloon.getMeasuredWidth()

    /** Whether the balloon is showing. */
    val f_2: Boolean
        get() = balloon.isShowing

    /** Shows the balloon above [anchor], moved by [xOff] and [yOff]. */
    fun n(xOff: Int, anchor: View, yOff: Int) = balloon.showAlignTop(anchor, xOff, yOff)

    /** Moves the showing balloon above [anchor] by [xOff]. */
    fun o(anchor: View, xOff: Int) = balloon.updateAlignTop(anchor, xOff)

    /**
     * This has the same effect as calling c().
     */
    fun dismiss() = balloon.dismiss()
}
