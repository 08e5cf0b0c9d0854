/*
 * Gives typed access to a device's detail panel: avatar, nickname, device name, an edit icon, a
 * destructive action button and two lists, one of actions and one of components. The root is kept
 * as a plain View, so bind casts nothing and accepts any root type. Each child is found with
 * findViewById. The private constructor leaves inflate and bind as the only ways to build one.
 */
package databinding

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of layout view_bottom_device_details: the options and details of one device. */
class BottomDeviceDetailsBinding private constructor(
    private val rootView: View,
    @JvmField val avatarIv: ImageView,
    @JvmField val nicknameTv: TextView,
    @JvmField val deviceNameTv: TextView,
    @JvmField val editIv: ImageView,
    @JvmField val destructiveBtn: TextView,
    @JvmField val deviceActionsRv: RecyclerView,
    @JvmField val deviceComponentsRv: RecyclerView,
) : ViewBinding {
    /**
     * Returns the view passed to bind, unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): BottomDeviceDetailsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomDeviceDetailsBinding {
            val view = inflater.inflate(R.layout.view_bottom_device_details, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * destructiveBtn is typed TextView, so any TextView subclass with that id, such as a
         * Button, satisfies the lookup.
         */
        @JvmStatic
        fun bind(view: View): BottomDeviceDetailsBinding = BottomDeviceDetailsBinding(
            view,
            view.findViewById(R.id.avatarIv),
            view.findViewById(R.id.nicknameTv),
            view.findViewById(R.id.deviceNameTv),
            view.findViewById(R.id.editIv),
            view.findViewById(R.id.destructiveBtn),
            view.findViewById(R.id.deviceActionsRv),
            view.findViewById(R.id.deviceComponentsRv),
        )
    }
}
