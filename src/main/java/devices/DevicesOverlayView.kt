package devices

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import app.error2.RemoteBtnClickDelegate
import app.ui.banner.BaseBanner
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import databinding.ViewDevicesOverlayBinding

/** The dialog of the connected device: its name and address. */
class DevicesOverlayView(context: Context) : BaseBanner(context) {
    var device: ContactableDevice? = null
    var showDetails = false
    var mode = 0
    var delegate: RemoteBtnClickDelegate? = null

    /** The context the detail popups are shown in. */
    val optionalContext: Context get() = context

    /** The popup of one detail row and the row it shows. */
    class DetailsPopup {
        var overlay: Any? = null
        var balloon: Any? = null
        var shownItem: Any? = null
    }

    val detailsPopup = DetailsPopup().also { it.overlay = this }

    /** Takes the device picked in the dialog. */
    interface Callback {
        val scope: LifecycleCoroutineScope?
        fun onDeviceChosen(deviceId: String)
    }

    var callback: Callback? = null

    /** Sets what takes the events of the details list; null detaches it. */
    fun setAdapterCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun createBinding(): ViewBinding = ViewDevicesOverlayBinding.bind(View.inflate(context, R.layout.view_devices_overlay, this))

    override fun onBeforeShow() {
        val views = binding as ViewDevicesOverlayBinding
        views.deviceNameTV.text = device?.name
        views.deviceIpTV.text = device?.ip
        views.closeBtn.setOnClickListener { dismiss() }
    }

    override fun getCrashUniqueIdentifier(): String = "dovv"

    /** Shows the dialog in [container]. */
    fun show(container: ConstraintLayout, lockOtherViews: Boolean, dimBehind: Boolean) =
        showIn(container, lockOtherViews, dimBehind)
}
