/*
 * Wraps one item_avatar cell: a FrameLayout root and an image view. Instances are built only
 * through bind, since the constructor is private.
 */
package databinding

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout item_avatar: one avatar of the avatar picker. */
class ItemAvatarBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val itemRoot: FrameLayout,
    @JvmField val itemIv: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemAvatarBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAvatarBinding {
            // With a null parent, the layout attributes on the root get no LayoutParams from
            // inflation.
            val view = inflater.inflate(R.layout.item_avatar, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ItemAvatarBinding {
            val root = view as FrameLayout
            // itemRoot is the root itself, not a child. itemIv comes from findViewById, which also
            // checks the root before its subtree.
            return ItemAvatarBinding(root, root, view.findViewById(R.id.itemIv))
        }
    }
}
