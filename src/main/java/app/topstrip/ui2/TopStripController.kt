package app.topstrip.ui2

import picker.StripItemsPickerView

/**
 * The editing of the touch pad's top strip: it holds the items picker while one is open, and the
 * picker reports its picks to it.
 */
class TopStripController {
    /** The picker on screen, or null when none is open. */
    var pickerView: StripItemsPickerView? = null
}
