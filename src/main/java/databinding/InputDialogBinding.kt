package databinding

import android.widget.EditText
import androidx.viewbinding.ViewBinding

/** Binding of a screen with a search or input field. */
interface InputDialogBinding : ViewBinding {
    /**
     * Lets shared code reach the input field of any binding that implements this.
     */
    val inputField: EditText
}
