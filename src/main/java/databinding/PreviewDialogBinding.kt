package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of a preview dialog: the content above the preview. */
interface PreviewDialogBinding : ViewBinding {
    /**
     * May be null, so callers must check before using the content view.
     */
    val content: View?
}
