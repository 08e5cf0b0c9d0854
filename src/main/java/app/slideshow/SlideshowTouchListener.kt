package app.slideshow

import android.view.MotionEvent
import android.view.View

/** The preview button of the slideshow cast: sends the slideshow made for the TV once more. */
class SlideshowTouchListener(private val fragment: SlideshowCastFragment, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Acts only on release, and every touch event is consumed, so the view never sees a click.
        if (event.action == MotionEvent.ACTION_UP) {
            // Nothing happens until a slideshow has been made.
            val file = fragment.tempFile ?: return true
            castSlideshow(fragment, file)
        }
        return true
    }
}
