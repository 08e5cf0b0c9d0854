package topbaractions

import com.bravovik.remoteforsamsung.R

/** An action of the top bar's actions list; [key] identifies its row. */
enum class TopBarAction(val key: String, val titleRes: Int) {
    POWER("power", R.string.top_bar_action_power),
    KEYBOARD("keyboard", R.string.top_bar_action_keyboard),
    SETTINGS("settings", R.string.top_bar_action_settings),
    INPUT("input", R.string.top_bar_action_input),
    TIMER("timer", R.string.top_bar_action_timer),
    DEVICE("device", R.string.top_bar_action_device),
}
