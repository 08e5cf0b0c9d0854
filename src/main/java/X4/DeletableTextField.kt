package X4

/** The keyboard text field dialog, under the name the keyboard callbacks use. */
typealias DeletableTextField = app.devices.dialogs.DeletableTextField
