package extensions

import android.view.View

/** Shows the view as pressed. */
fun View.animateClick() {
    // Scales to 90% and dims to 70% alpha in 80 ms; deanimateClick undoes both.
    animate().scaleX(0.9f).scaleY(0.9f).alpha(0.7f).setDuration(80L).start()
}

/** Shows a pressed view as released. */
fun View.deanimateClick() {
    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(80L).start()
}
