/*
 * On a tap, sends an email through AppInitializer to the developer mail resource, with two
 * messages formatted from the adapter name and the issue type's string resource.
 */
package ui.helpers

import android.view.View
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.viewsused.IfYouNeedHelpView
import startup.AppInitializer

class AdapterHelpClickListener(private val adapterName: String,
							   private val ifYouNeedHelpView: IfYouNeedHelpView,
							   private val issueType: IssueType) : View.OnClickListener {

	override fun onClick(v: View) {
		// Both "adapter" and "Adapter" are stripped from the name, so "SmartAdapter" becomes
		// "Smart".
		AppInitializer.sendEmail(
			ifYouNeedHelpView.context,
			arrayOf(ifYouNeedHelpView.context.getString(R.string.pr_developer_mail)),
			ifYouNeedHelpView.context.getString(R.string.device_issue_msg, adapterName.replace("adapter", "").replace("Adapter", "")),
			ifYouNeedHelpView.context.getString(R.string.device_log_msg, ifYouNeedHelpView.context.getString(issueType.type))
		)
	}
}
