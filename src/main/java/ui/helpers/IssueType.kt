package ui.helpers

import androidx.annotation.StringRes
import com.bravovik.remoteforsamsung.R

/** What the user needs help with; [type] names it in the support mail. */
enum class IssueType(@StringRes val type: Int) {
    MANUAL_IP(R.string.issue_type_manual_ip),
    CONNECTION_INSTRUCTIONS(R.string.issue_type_connection_instructions)
}
