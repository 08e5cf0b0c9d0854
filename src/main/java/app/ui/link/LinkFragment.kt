/*
 * Fills the shared session-info layout with the headset-jack IR text and keeps its link active.
 */
package app.ui.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.clicks.ClickDispatcher
import com.bravovik.remoteforsamsung.R

/**
 * Explains the headset-jack IR session, with a link to find such an IR transmitter.
 */
class LinkFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached, like IntroFragment, which shares this layout but hides the link.
        val view = inflater.inflate(R.layout.fragment_session_info, container, false)
        view.findViewById<AppCompatTextView>(R.id.info_text).setText(R.string.session_info_input)
        // Taps on the link are handed to ClickDispatcher with this fragment and kind 25.
        view.findViewById<View>(R.id.info_link).setOnClickListener(ClickDispatcher(this, 25))
        return view
    }
}
