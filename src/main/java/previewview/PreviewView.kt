package previewview

/** A live preview shown under a dialog. */
typealias PreviewView = android.view.View
