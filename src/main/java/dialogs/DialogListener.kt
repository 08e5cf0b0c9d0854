package dialogs

/** Takes the taps of a dialog (the voice command dialog's buttons). */
interface DialogListener
