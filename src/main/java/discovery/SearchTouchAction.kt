package discovery

import android.view.View
import app.action.UnaryAction
import com.bravovik.remoteforsamsung.search.SearchActivityNew

/**
 * Touch release actions of the search screen. kind 0 scrolls down to the manual entry, any other
 * kind opens the manual entry.
 */
class SearchTouchAction(private val activity: SearchActivityNew, private val kind: Int) : UnaryAction {
    /**
     * Kind 0 scrolls; every other kind, not just 1, opens the manual entry.
     */
    override fun invoke(v: View) {
        val binding = activity.binding
        when (kind) {
            // Scrolls only vertically, to the manual entry's top; horizontal scroll stays at 0.
            0 -> binding.scrollView.smoothScrollTo(0, binding.manualDeviceContainerView.top)
            else -> activity.manualDeviceClickListener.onClick(binding.manualDeviceContainerView)
        }
    }
}
