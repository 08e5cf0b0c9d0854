package app.strip

import android.view.MotionEvent
import android.view.View

/** Touching the fade at the end of the key bank folds the bank away. [mode] is the bank's mode. */
class BankTouchListener(private val view: CollectionStripView, private val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Folds only on release, but returns true for every event, so the whole gesture stays with
        // this view.
        if (event.action == MotionEvent.ACTION_UP) view.minimize2()
        return true
    }
}
