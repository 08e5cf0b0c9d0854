/*
 * Wraps one item_saved_device row: an avatar image, a name text and an options image under a
 * ConstraintLayout root. Instances come only from bind, directly or via inflate, because the
 * constructor is private.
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

/** Binding of layout item_saved_device: one row of the "My devices" list. */
class ItemSavedDeviceBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val itemLayout: ConstraintLayout,
    @JvmField val avatarIv: ImageView,
    @JvmField val nameTv: AppCompatTextView,
    @JvmField val optionsIv: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemSavedDeviceBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ItemSavedDeviceBinding =
            bind(inflater.inflate(R.layout.item_saved_device, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View): ItemSavedDeviceBinding {
            val root = view as ConstraintLayout
            // itemLayout repeats the cast root, and the three children come from findViewById in
            // avatar, name, options order.
            return ItemSavedDeviceBinding(
                root,
                root,
                view.findViewById(R.id.avatarIv),
                view.findViewById(R.id.nameTv),
                view.findViewById(R.id.optionsIv),
            )
        }
    }
}
