package ui.statedialog

import android.app.Activity
import android.view.View
import app.databinding.ChoiceItemBinding
import app.dialog.BaseDialogLayout
import app.list.ListItem
import localization.LocaleSettings

/**
 * Language picked in the settings list dialog: stores its code and closes the dialog shown in
 * [root]; the dialog's dismiss callback then refreshes the settings row. Screens opened from now
 * on use the new language.
 */
class DialogLambda(activity: Activity, private val root: View) : (ChoiceItemBinding, ListItem) -> Unit {
    override fun invoke(binding: ChoiceItemBinding, item: ListItem) {
        com.bumptech.glide.f.z().putString("current_language_used", item.key)
        LocaleSettings.languageCode = item.key
        root.findViewWithTag<BaseDialogLayout>(3035)?.dismiss()
    }
}
