package dialogs

/** The details of a saved TV, as its listener sees them. */
typealias SavedDeviceDialogView = device.details.BottomDeviceDetailsView
