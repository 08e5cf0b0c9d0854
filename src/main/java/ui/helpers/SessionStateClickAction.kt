/*
 * Runs one of two click actions for the session state view, each expecting its callback to be a
 * SettingsActivity: action 0 opens the learn-more screen for the stored state, and any other
 * action asks to switch to the state tagged on the clicked view.
 */
package ui.helpers

import android.content.Intent
import android.view.View
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.learnmore.LearnMoreActivityNew
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bravovik.remoteforsamsung.viewsused.SessionStateContainerView
import app.dispatch.PendingAction
import ui.statedialog.SessionState
import ui.statedialog.SessionStateUtils

class SessionStateClickAction(private val view: SessionStateContainerView,
							  private val action: Int) : (View) -> Unit {

	override fun invoke(p1: View) {
		when (action) {
			0 -> {
				view.callback?.let {
					it as SettingsActivity
					// The !! throws if nothing is stored under this key, and valueOf throws for a
					// name that matches no SessionState.
					val currSessionStateName = f.z().d(
						"curr_session_state_name",
						null
					)!!
					val sessionState = SessionState.valueOf(currSessionStateName)
					val intent = Intent(it, LearnMoreActivityNew::class.java)
					intent.putExtra("first_state", sessionState)
					it.startActivity(intent)
				}
			}

			else -> {
				val sessionState =
					p1.tag as SessionState
				// A click on the current state does nothing; any other state gets a dialog
				// carrying PendingAction code 7 for this view.
				if (sessionState !== SessionStateUtils.getCurrentState()) {
					view.callback?.let { callback ->
						callback as SettingsActivity
						view.callback?.let {
							SessionStateUtils.showStateChangeDialog(
								callback,
								(it as SettingsActivity).binding.root,
								sessionState,
								PendingAction(
									7,
									view,
									sessionState
								)
							)
						}
					}
				}
			}
		}
	}
}
