/*
 * Fills the shared session-info layout with the Smart TV text and hides its link.
 */
package app.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.bravovik.remoteforsamsung.R

/** Explains the Smart TV session: the remote works over the TV's Wi-Fi network. */
class IntroFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // False: the fragment manager attaches the returned view to container itself.
        val view = inflater.inflate(R.layout.fragment_session_info, container, false)
        view.findViewById<AppCompatTextView>(R.id.info_text).setText(R.string.session_info_smart)
        // The link row is hidden; LinkFragment uses the same layout with the link wired.
        view.findViewById<View>(R.id.info_link).visibility = View.GONE
        return view
    }
}
