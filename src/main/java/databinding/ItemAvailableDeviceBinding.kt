/*
 * Wraps one item_available_device row: a name text view and an options image under a
 * ConstraintLayout root. The constructor is private, so instances come only from bind, reached
 * directly or through inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout item_available_device: one row of the available devices list. */
class ItemAvailableDeviceBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val itemLayout: ConstraintLayout,
    @JvmField val nameTv: AppCompatTextView,
    @JvmField val optionsIv: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemAvailableDeviceBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ItemAvailableDeviceBinding =
            bind(inflater.inflate(R.layout.item_available_device, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View): ItemAvailableDeviceBinding {
            val root = view as ConstraintLayout
            // itemLayout and rootView are the same object, the cast root, so listeners set on
            // either act on the whole row.
            return ItemAvailableDeviceBinding(
                root,
                root,
                view.findViewById(R.id.nameTv),
                view.findViewById(R.id.optionsIv),
            )
        }
    }
}
