package b5

/** The info dialog, under the name some screens use. */
typealias InfoDialog = app.ui.banner2.InfoDialog
