package app.transitions

import android.content.Context
import androidx.core.content.ContextCompat
import databinding.FragmentAllAppsBinding

/**
 * Second half of the search icon's swap on the TV apps page: the icon, shrunk to nothing, gets
 * [iconRes] and grows back; then [onEnd] runs.
 */
class EndActionRunnable(
    private val iconRes: Int,
    private val context: Context,
    private val binding: FragmentAllAppsBinding,
    private val onEnd: Runnable,
) : Runnable {
    override fun run() {
        // Swapped while scaled to zero, so the change is not seen.
        binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
        // onEnd runs once the icon is back at full size.
        binding.searchIcon.animate().scaleX(1f).scaleY(1f).withEndAction(onEnd).start()
    }
}
