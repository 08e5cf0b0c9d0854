package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/** Binding of external_tv_list_item_new, a row of the external TV list: the TV's name. */
class PelraTroListItemNewBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val versionName: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * tv is a second name for versionName; both return the same view.
     */
    val tv: AppCompatTextView get() = versionName
}
