package pickers

/** A picker that closes on its done button. */
interface PickerView {
    /**
     * The handler is given the picker itself, so one handler can serve several pickers.
     */
    val userOnDoneClick: ((PickerView) -> Unit)?
    fun hide()
}
