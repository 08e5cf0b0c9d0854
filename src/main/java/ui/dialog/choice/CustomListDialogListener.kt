package ui.dialog.choice

/**
 * A dialog that owns a [ChoiceItemAdapter] and gets its row hooks.
 */
interface CustomListDialogListener
