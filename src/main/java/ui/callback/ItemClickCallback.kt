package ui.callback

import app.list.ListItem
import ui.dialog.choice.ChoiceListDialogView

/** What a choice list dialog calls when an item is chosen: it gets the dialog and the item. */
typealias ItemClickCallback = (dialog: ChoiceListDialogView, listItem: ListItem) -> Unit
