package l8

import android.widget.TextView
import r7.k_2

object BalloonUtils {
    /** Replaces the text shown in [balloon]. */
    fun setText(balloon: k_2, text: String) {
        // Does nothing when the balloon's content has no balloon_text view.
        balloon.d.contentView.findViewById<TextView>(com.skydoves.balloon.R.id.balloon_text)?.text = text
    }
}
