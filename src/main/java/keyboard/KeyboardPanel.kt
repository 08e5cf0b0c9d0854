package keyboard

import android.widget.TextView

/** The keyboard panel of the touch pad page: its text field and its keys. */
interface KeyboardPanel {
    /**
     * Both the binding and its inputText may be null; check each.
     */
    val binding: Binding?

    class Binding(val inputText: TextView?)
}
