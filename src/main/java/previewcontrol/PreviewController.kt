package previewcontrol

import androidx.viewbinding.ViewBinding

/**
 * Owner of a preview and the dialog shown above it.
 */
interface PreviewController {
    interface Dialog {
        /**
         * The binding may be null, so callers check it before reading views.
         */
        val binding: ViewBinding?
    }

    /** The dialog shown now, if any. */
    fun currentDialog(): Dialog?
}
