package anim

import android.view.View

/** Fades the view out, runs [onHidden] while it is hidden, then fades it back in. */
fun View.showAnimated(onHidden: () -> Unit) {
    animate().alpha(0f).setDuration(150L).withEndAction {
        // onHidden runs at alpha 0, so the change it makes is not seen.
        onHidden()
        animate().alpha(1f).setDuration(150L).start()
    }.start()
}
