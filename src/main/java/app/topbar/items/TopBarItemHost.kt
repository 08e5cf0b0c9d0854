package app.topbar.items

import com.bravovik.remoteforsamsung.topbar.TopBarView
import databinding.TopBarBinding

/** The top bar as its floating lists see it. */
interface TopBarItemHost {
    /**
     * The floating lists reach the bar's views through these two.
     */
    val binding: TopBarBinding
    val topBarView: TopBarView
}
