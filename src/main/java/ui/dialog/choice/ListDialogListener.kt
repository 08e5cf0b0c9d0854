package ui.dialog.choice

/**
 * A dialog that owns a [StringListAdapter] and gets its row hooks.
 */
interface ListDialogListener
