package ui.statedialog

import android.app.Activity
import android.view.View
import app.list.ListItem
import localization.LocaleSettings
import ui.dialog.choice.ChoiceListDialogView

/**
 * Language picked in the settings list dialog: stores its code and closes the dialog; the
 * dialog's dismiss callback then refreshes the settings row. Screens opened from now on use the
 * new language.
 */
class DialogLambda(activity: Activity, private val root: View) : (ChoiceListDialogView, ListItem) -> Unit {
    override fun invoke(dialog: ChoiceListDialogView, item: ListItem) {
        com.bumptech.glide.f.z().putString("current_language_used", item.key)
        LocaleSettings.languageCode = item.key
        dialog.dismiss()
    }
}
