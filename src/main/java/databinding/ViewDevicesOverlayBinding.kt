package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R

/** Binding of view_devices_overlay (merged into the DevicesOverlayView): the connected device's name and address. */
class ViewDevicesOverlayBinding(
    private val rootView: View,
    @JvmField val overlayContent: ConstraintLayout,
    @JvmField val deviceNameTV: AppCompatTextView,
    @JvmField val deviceIpTV: AppCompatTextView,
    @JvmField val closeBtn: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ViewDevicesOverlayBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewDevicesOverlayBinding {
            val root = inflater.inflate(R.layout.view_devices_overlay, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ViewDevicesOverlayBinding = ViewDevicesOverlayBinding(
            view,
            view.findViewById(R.id.overlayContent),
            view.findViewById(R.id.deviceNameTV),
            view.findViewById(R.id.deviceIpTV),
            view.findViewById(R.id.closeBtn),
        )
    }
}
