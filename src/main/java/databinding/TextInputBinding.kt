package databinding

import android.widget.EditText
import androidx.viewbinding.ViewBinding

/** Binding of a text-input dialog: its input field. */
interface TextInputBinding : ViewBinding {
    /**
     * Non-null, so every implementation must supply the input field.
     */
    val inputET: EditText
}
