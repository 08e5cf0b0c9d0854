package ui.callback

import app.databinding.ChoiceItemBinding
import app.list.ListItem

/** What a choice list dialog calls when an item is tapped. */
typealias ItemClickCallback = (binding: ChoiceItemBinding, listItem: ListItem) -> Unit
