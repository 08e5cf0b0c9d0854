package picker

/** The picker of the touch pad strip: the key bank that opens under the strip while it is edited. */
typealias StripItemsPickerView = app.strip.CollectionStripView
