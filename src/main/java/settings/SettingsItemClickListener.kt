/*
 * Routes taps on settings list items by an action code fixed at construction. Codes 0 to 5 open a
 * screen, a dialog or a store page from the adapter's settings activity, and do nothing when the
 * adapter has no activity. Any other code toggles the hide-IP switch inside the tapped view.
 */
package settings

import app.dispatch.PendingAction
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import callbacks.DismissCallback
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.iOSSwitchView
import com.bravovik.remoteforsamsung.form.FormActivity
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemText
import app.list.ListItem
import kotlinx.coroutines.launch
import listdialog.createListDialog
import app.misc.LanguageStore
import ui.statedialog.DialogLambda
import ui.openScreen

class SettingsItemClickListener(private val owner: SettingsAdapter, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {

            // remove ads screen
            0 -> {
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    activity.startActivity(Intent(activity, RemoveAdsActivity::class.java))
                }
            }

            1 -> {
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    // Launched in the activity's lifecycle scope, so the work is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch {
                        ShowSettingsMessageCoroutine.run(activity)
                    }
                }

            }

            // developer page in the store app, falling back to the web page
            2 -> {
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    // The market URI needs an app that can handle it; if none exists,
                    // startActivity throws ActivityNotFoundException, and the catch opens the same
                    // developer page over https.
                    try {
                        val uri = Uri.parse("market://play.google.com/store/apps/dev?id=" + "DEVELOPER_ID")
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse("https://play.google.com/store/apps/dev?id=" + "DEVELOPER_ID")
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                }
            }

            // language picker
            3 -> {
                // Taps from any other view type are ignored, so the picker opens only from a text
                // list item.
                if (view is SettingsListItemText) {
                    val activity = owner.activity as SettingsActivity?
                    if (activity != null) {
                        val root = activity.binding.root
                        val pa = PendingAction(6, activity, view)
                        // Each language becomes a ListItem built from its label and key, collected
                        // in store order into an ArrayList for the dialog.
                        val languages = LanguageStore.getLanguages(activity).mapTo(ArrayList<ListItem>()) {
                            ListItem(it.label, it.key)
                        }

                        val dialog = activity.createListDialog(
                            R.string.pick_language_header,
                            languages, DialogLambda(activity, root)
                        )
                        // The pending action built above, which holds the tapped view, is handed
                        // to the callback set for the dialog's dismissal.
                        dialog.dialogDidDismissed = DismissCallback(pa, 1)
                        dialog.showIn(root)
                    }
                }
            }

            4 -> {
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    openScreen(activity, null)
                }
            }

            // feedback form
            5 -> {
                val activity = owner.activity as SettingsActivity?
                if (activity != null) {
                    activity.startActivity(Intent(activity, FormActivity::class.java))
                }
            }

            // hide-ip switch: toggle it and report the new state
            else -> {
                // The tapped view must contain the hide-IP switch id, because the lookup result is
                // used without a null check.
                val view2 = view.findViewById<iOSSwitchView>(R.id.item_hide_ip_switch)
                view2.updateChecked(!view2.checked)
                // The value is read after the toggle, so the listener receives the new state; with
                // no listener set, only the switch changes.
                owner.switchCheckListener?.onSwitchChanged(view2, view2.checked)
            }
        }
    }
}
