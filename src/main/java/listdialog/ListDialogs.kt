package listdialog

import android.content.Context
import androidx.annotation.StringRes
import app.list.ListItem
import ui.dialog.choice.ChoiceListDialogView

/** A list dialog of [items] under [title]; a tap on a row runs [onItemClick]. */
fun Context.createListDialog(
    @StringRes title: Int,
    items: ArrayList<ListItem>,
    onItemClick: (ChoiceListDialogView, ListItem) -> Unit
): ChoiceListDialogView = ChoiceListDialogView(this).apply {
    binding.titleTV.setText(title)
    // Appended to the adapter's items before the dialog is shown.
    adapter.items.addAll(items)
    // The handler gets both the dialog and the tapped item.
    userOnItemClick = onItemClick
}
