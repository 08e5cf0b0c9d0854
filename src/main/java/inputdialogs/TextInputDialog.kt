package inputdialogs

import androidx.viewbinding.ViewBinding

/** A dialog that asks for a line of text. */
interface TextInputDialog {
    /**
     * Generic binding; callers cast it to the dialog's own binding type.
     */
    val binding: ViewBinding
}
