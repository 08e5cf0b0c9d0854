package viewutils

import android.view.View

/** Runs [action] once the view has finished its current frame. */
fun View.attachRunnable(action: () -> Unit) {
    post { action() }
}
