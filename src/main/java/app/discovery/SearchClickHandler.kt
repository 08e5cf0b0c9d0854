/*
 * Handles clicks on the search screen: actionId 0 stops discovery and shows a session-state change
 * dialog, and any other value opens the settings screen.
 */
package app.discovery

import android.content.Intent
import android.view.View
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import app.dispatch.PendingAction
import settings.SettingsRoutes
import ui.statedialog.SessionState
import ui.statedialog.SessionStateUtils
import kotlin.jvm.internal.Ref

class SearchClickHandler(
    val activity: SearchActivityNew,
    val actionId: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (this.actionId) {
            0 -> {
                ServiceSearcher.instance.stopSearch(true)
                // IR is the preferred state; the Ref holder is what gets handed to PendingAction,
                // after the fallback below may have replaced its value.
                val sessionState = Ref.ObjectRef<SessionState>().apply { this.element = SessionState.IR }
                // When IR is not among the supported states, the dialog opens with INPUT instead.
                if (sessionState.element !in SessionStateUtils.getSupportedStates()) {
                    sessionState.element = SessionState.INPUT
                }
                val root = this.activity.binding.root
                val activity = this.activity
                SessionStateUtils.showStateChangeDialog(
                    activity,
                    root,
                    sessionState.element,
                    PendingAction(1, sessionState, activity)
                )
            }

            else -> {
                val routes = SettingsRoutes.shared
                val intent = Intent(this.activity, SettingsActivity::class.java)
                // The settings activity receives sender_tag 1 as an int extra.
                intent.putExtra("sender_tag", 1)
                this.activity.startActivity(intent)
            }
        }
    }
}
