package H5

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.cast.media.CastFragment

/** Back press of a screen: kind 7 leaves a cast page, the other kinds finish their activity. */
class ActivityBackHandler(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            // Kind 7 needs a CastFragment owner; every other kind needs an Activity, or the cast
            // throws.
            7 -> (owner as CastFragment).goBack()
            else -> (owner as Activity).finish()
        }
    }
}
