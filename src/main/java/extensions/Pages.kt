package extensions

import androidx.fragment.app.Fragment
import cast.CastSession

/** The main screen that hosts this page, or null while it is not attached. */
fun Fragment.requireCast(): CastSession? = androidx.recyclerview.widget.a.a(this)

/** Routes back presses to the page again, after the screen was reset. */
fun Fragment.clearBackBlocker() {
    (activity as? app.ads2.MainActivity)?.backBlocker?.isEnabled = true
}
