/*
 * Maps a click on the top bar to one of four responses by action code; the view's callback must be
 * a MainActivity, and with no controller or callback the click does nothing.
 */
package app.topbar.items

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ads2.MainActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bravovik.remoteforsamsung.topbar.TopBarView

class TopBarClickHandler(
    val topBarView: TopBarView,
    val action: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> topBarView.controller?.handleClick()
            1 -> topBarView.callback?.onActionButtonClick()
            2 -> topBarView.callback?.let { (it as MainActivity).onTopBarSelection(null) }
            else -> {
                // Any code other than 0, 1 or 2 opens SettingsActivity with sender_tag set to 2.
                val callback = topBarView.callback
                if (callback != null) {
                    val activity: Activity = callback as MainActivity
                    val intent = Intent(activity, SettingsActivity::class.java)
                    intent.putExtra("sender_tag", 2)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
