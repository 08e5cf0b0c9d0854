package device.details

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.devices.AddComponentGroupJob
import app.devices.AddServiceToChannelJob
import app.devices.AvatarLoader
import app.devices.ComponentGroupInfo
import app.devices.dialogs.CallbackHolder
import app.discovery2.UuidHolderBase
import app.multiplex.MultiHandler
import app.remote.core.RemoteCore
import app.touch.TouchListener
import app.ui.banner.BaseBanner
import com.bumptech.glide.Glide
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import databinding.BottomDeviceDetailsBinding
import devicedetails.ConnectionListener
import devicedetails.DeviceDetailsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import services.ServiceListener

/**
 * The options of one device, shown from the bottom of the search screen: nickname and avatar
 * (edited with the edit icon), forget (the destructive button) and the device details, which are
 * loaded while the view is shown: the description fields of each found service and the fields
 * the TV's REST API answers.
 */
class BottomDeviceDetailsView(context: Context) : BaseBanner(context), ConnectionListener, CallbackHolder,
    ServiceListener {

    /**
     * While this is null, loading details, editing and forgetting all do nothing.
     */
    var device: ContactableDevice? = null
    var isDragging = false

    /** The found services whose details are listed. */
    var pendingItems: MutableList<UuidHolderBase>? = null

    /** How many search loops the view was opened for. */
    var searchCycles = 0
        /**
         * The setter is private, yet setSearchCycles writes it from outside.
         */
        private set

    private var scopeProvider: ScopeProvider? = null

    /** Gives the coroutine scope of the screen that shows this view. */
    val callback: ScopeProvider?
        get() = scopeProvider

    var componentsAdapter: DeviceDetailsAdapter? = null

    /** The context the detail popups are shown in. */
    val optionalContext: Context get() = context

    /** The popup of one detail row and the row it shows. */
    class DetailsPopup {
        var overlay: Any? = null
        var balloon: Any? = null
        var shownItem: Any? = null
    }

    /**
     * overlay points back at this view, so the popup can reach it.
     */
    val detailsPopup = DetailsPopup().also { it.overlay = this }

    override val binding: BottomDeviceDetailsBinding
        get() = super.binding as BottomDeviceDetailsBinding

    /** Loads the details groups and hands them to [onService] in order. */
    private var loader: RemoteCore? = null

    /** Touches on the destructive button: it forgets the device. */
    val dragHandleTouchListener = TouchListener({ forgetDevice() })

    fun setSearchCycles(cycles: Int) {
        searchCycles = cycles
    }

    /**
     * setCallback and setAdapterCallback both replace the same provider. Passing null makes
     * loading and editing return early.
     */
    fun setCallback(callback: ScopeProvider) {
        scopeProvider = callback
    }

    fun setAdapterCallback(callback: ScopeProvider?) {
        scopeProvider = callback
    }

    /**
     * The layout is inflated into this view itself, and binding casts the result from
     * super.binding.
     */
    override fun createBinding(): BottomDeviceDetailsBinding =
        BottomDeviceDetailsBinding.bind(View.inflate(context, R.layout.view_bottom_device_details, this))

    override fun getCrashUniqueIdentifier(): String = "bddv"

    /** Shows the view in [container]. */
    fun show(container: ConstraintLayout, lockOtherViews: Boolean, dimBehind: Boolean) =
        showIn(container, lockOtherViews, dimBehind)

    /**
     * Each show builds a new adapter and replaces the one from an earlier show.
     */
    override fun onBeforeShow() {
        tag = "BottomDeviceDetailsDialogView"
        val views = binding
        views.editIv.setOnClickListener { editDevice() }
        val adapter = DeviceDetailsAdapter(this)
        componentsAdapter = adapter
        views.deviceComponentsRv.layoutManager = LinearLayoutManager(context)
        views.deviceComponentsRv.adapter = adapter
        loadDetails()
    }

    /**
     * Clearing loader makes onService drop any group that arrives after dismissal.
     */
    override fun onDismissed() {
        (loader?.second as Channel<*>?)?.close()
        loader = null
    }

    /** The details of each found service, then the REST fields, as groups of the details list. */
    private fun loadDetails() {
        // With no device or no scope, nothing loads and loader stays null.
        val device = device ?: return
        val scope = callback?.scope ?: return
        val core = RemoteCore(this, 0)
        loader = core
        // The consumer loop runs on the scope's dispatcher, while the producer below runs on IO.
        scope.launch { core.processServicesLoop() }
        scope.launch(Dispatchers.IO) {
            // toList iterates a copy, so changes to pendingItems during loading are not seen. A
            // null list yields only the REST fields.
            pendingItems.orEmpty().toList().forEach { service ->
                val details = service.getDetails() ?: return@forEach
                AddServiceToChannelJob(core, ComponentGroupInfo(service.getDisplayName(), details)).run()
            }
            // The REST fields are fetched only after every service group has been queued.
            core.fetchDeviceInfo(context, device)
        }
    }

    /**
     * After dismissal, loader is null and the group is dropped.
     */
    override fun onService(service: ComponentGroupInfo) {
        val core = loader ?: return
        AddComponentGroupJob(core, service).run()
    }

    /** Opens the nickname and avatar picker of a saved device. */
    private fun editDevice() {
        // Only saved devices placed directly in a ConstraintLayout can be edited. Otherwise the
        // tap does nothing.
        val saved = device as? SavedContactableDevice ?: return
        val root = parent as? ConstraintLayout ?: return
        val scope = callback?.scope ?: return
        scope.launch(Dispatchers.IO) { AvatarLoader(root, saved, this@BottomDeviceDetailsView).load() }
    }

    private fun forgetDevice() {
        // Forgetting also requires the callback to be a MultiHandler. Otherwise nothing is shown.
        val saved = device as? SavedContactableDevice ?: return
        (callback as? MultiHandler)?.showDeviceDialog(false, saved)
    }

    /** The picker saved a new nickname or avatar: both are shown here and in the saved list. */
    override fun onDeviceUpdated() {
        val saved = device as? SavedContactableDevice ?: return
        val views = binding
        views.nicknameTv.text = saved.nickname
        // Glide.with(this) ties the avatar load to this view.
        Glide.with(this).load(saved.getAvatarResource(context)).into(views.avatarIv)
        (context as? SearchActivityNew)?.updateMyDevicesVisibility()
    }
}
