package databinding

/** The slideshow music list dialog (track rows with their download state), under the name the click handler uses. */
typealias DownloadsOverlayBinding = app.databinding.CustomChoiceListDialogBinding
