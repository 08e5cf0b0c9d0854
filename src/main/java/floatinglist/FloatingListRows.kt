package floatinglist

import app.ui.selection.SelectableAdapter

/** Adds [item] as a row of [adapter]; [mask] marks the arguments left at their default. */
fun SelectableAdapter.Companion.addRow(
    adapter: SelectableAdapter, item: Any?, select: Boolean, position: Int?, isMultipleSelection: Boolean, mask: Int,
) = addItem(adapter, item, select, if (mask and 8 != 0) null else position, if (mask and 16 != 0) false else isMultipleSelection)
