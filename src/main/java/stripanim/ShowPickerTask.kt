package stripanim

import android.view.View
import android.view.ViewGroup
import picker.StripItemsPickerView

/** Puts the strip picker, filled with [offered] and [saved] items, into [container] and fades it in. */
class ShowPickerTask(
    private val picker: StripItemsPickerView,
    private val container: View,
    private val offered: Map<*, *>,
    private val saved: Map<*, *>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (picker.parent == null) (container as ViewGroup).addView(picker)
        picker.setItems(offered.values, saved.values)
        picker.alpha = 0f
        picker.visibility = View.VISIBLE
        picker.animate().alpha(1f).setDuration(200L).start()
    }
}
