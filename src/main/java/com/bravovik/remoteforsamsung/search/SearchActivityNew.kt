/*
 * Runs a screen that searches the local network for devices, lists what it finds next to the saved
 * devices, and opens a connection to the one the user picks. The ServiceSearcher singleton reports
 * back through the SearchDelegate methods: each found service goes through processServiceInfo into
 * the available list, matched by ip, and saved services refresh the saved list. Discovery runs in
 * a loop, because onDiscoveryEnded starts it again unless the shared discoveryPaused flag is set.
 * onPause sets that flag and onResume clears it. Network changes arrive through NetworkReceiver,
 * and updateNetworkBanner starts discovery whenever a Wi-Fi transport is active.
 */
package com.bravovik.remoteforsamsung.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.CloseableUtils
import animations.ViewAnimations
import com.google.android.gms.ads.AdView as BannerView
import base.BaseActivity
import app.multiplex.MultiHandler
import app.clicks.ClickDispatcher
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import app.connect.DeviceSource
import databinding.ActivitySearchBinding
import app.util3.AppUtils
import app.devicelist.DeviceListHost
import app.devicelist.ContactableDeviceAdapter
import app.devicelist.SavedDeviceAdapter
import devicelist.SpacingItemDecoration
import app.dialogs.DialogsKt
import app.discovery.NoOpResultCallback
import app.discovery.SearchBackCallback
import app.discovery.SearchDelegate
import discovery.SearchTouchAction
import app.discovery.ServiceSearcher
import dismiss.DismissAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.discovery2.MacAddressService
import app.network.NetworkReceiver
import network.NetworkListener
import network.NetworkType
import app.ui.banner2.InfoDialog
import app.remote.PrefsHelper
import remotes.RemoteCategory
import com.bravovik.remoteforsamsung.lastUsedRemote
import screens.LastOpenedScreen
import screens.ScreenTypeProvider
import app.discovery2.UuidHolderBase
import app.removeads.purchase.DelayedAction
import app.touch.TouchListener
import wifi.WifiNameProvider

/**
 * Lint is silenced because onNetworkChanged and updateMyDevicesVisibility redraw whole lists with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class SearchActivityNew : BaseActivity(), NetworkListener, ScreenTypeProvider, DeviceListHost,
    SearchDelegate {

    /**
     * Given to the device dialog in showDeviceDialog and also wrapped by that dialog's
     * DismissAction, so both the dialog and its dismissal report to the same handler.
     */
    val deviceDialogListener = MultiHandler(this, 5)

    /**
     * Attached to the manual device container in onCreate.
     */
    val manualDeviceClickListener = ClickDispatcher(this, 1)

    lateinit var binding: ActivitySearchBinding
    lateinit var availableDevicesListAdapter: ContactableDeviceAdapter
    lateinit var myDevicesListAdapter: SavedDeviceAdapter
    /**
     * Wi-Fi name seen at the previous network change, with null kept as an empty string so the
     * comparison in onNetworkChanged never meets null on this side.
     */
    var lastWifiName = ""
    override fun onDiscoveryStarted() {
    }

    /**
     * Reads mode when called, so it is unaffected by mode being declared below it.
     */
    override val screenType: LastOpenedScreen get() = mode

    val mode = LastOpenedScreen.SEARCH
    /**
     * Registered in onCreate after navigateUpCallback and without a lifecycle owner. The
     * dispatcher runs the most recently added enabled callback, so this one handles the system
     * back press.
     */
    val backPressedCallback = SearchBackCallback(this, 1)
    val navigateUpCallback = SearchBackCallback(this, 0)

    var banner: BannerView? = null
    /**
     * The coroutine that restarts discovery after each run ends. onPause and showDeviceDialog
     * cancel it.
     */
    var discoveryJob: Job? = null
    override fun onDiscoveryStopped() {
    }

    /**
     * Only a newly saved device changes what the saved list holds, so only then is that list
     * reloaded. The reload is posted to the main dispatcher because it touches views and the
     * adapter.
     */
    override fun onDeviceSaved(
        uuid: UuidHolderBase,
        savedDevice: SavedContactableDevice,
        isNew: Boolean
    ) {
        savedDevice.addService(uuid)
        if (isNew) {
            lifecycleScope.launch(Dispatchers.Main) {
                updateMyDevicesVisibility()
            }
        }
    }

    /**
     * Switches to the main dispatcher before touching the adapter, whatever thread makes this
     * call.
     */
    override fun onDeviceFound(uuid: UuidHolderBase) {
        lifecycleScope.launch(Dispatchers.Main) {
            processServiceInfo(uuid)
        }
    }

    override fun onDiscoveryProgress(progress: Int) {
    }

    override fun onDiscoveryFailed() {
        Toast.makeText(this, getString(R.string.something_went_wrong_try_again), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Hides the indicator, then starts the next discovery run, so the search keeps repeating while
     * the screen is active. When discoveryPaused is set, the loop stops here.
     */
    override fun onDiscoveryEnded() {
        println("Service discovery ended!")
        binding.loadingIndicator.alpha = 0f

        if (discoveryPaused) {
            return
        }

        discoveryJob = lifecycleScope.launch(Dispatchers.Main) {
            runDiscovery()
        }
    }


    /**
     * Found devices belong to one network, so the list is cleared when Wi-Fi is lost or its name
     * differs from the last one. For example, moving from network A to network B clears it, and a
     * repeat event on A keeps it.
     */
    override fun onNetworkChanged(networkType: NetworkType) {
        val currentWifiName = WifiNameProvider.currentWifiName()
        if (networkType != NetworkType.WIFI || currentWifiName != lastWifiName) {
            // Clear all known devices
            availableDevicesListAdapter.devices.clear()
            availableDevicesListAdapter.notifyDataSetChanged()
        }

        lastWifiName = currentWifiName ?: ""
        updateNetworkBanner()


    }

    /**
     * The companion flags outlive any one activity instance, so both are reset before this screen
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PrefsHelper.setup(this)
        // Tied to this activity's lifecycle. onSupportNavigateUp also invokes it directly.
        onBackPressedDispatcher.addCallback(this, navigateUpCallback)

        discoveryPaused = false
        discoveryPending = false

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        // remote category
        val lastUsedRemote = App.instance?.lastUsedRemote()
        // Any other category, or no last-used remote, leaves the layout's own text in
        // remoteCategoryTv.
        if (lastUsedRemote != null) {
            val remoteCategory = lastUsedRemote.category
            if (remoteCategory != null) {
                when (remoteCategory) {
                    RemoteCategory.ANDROID -> binding.remoteCategoryTv.setText(R.string.android)
                    RemoteCategory.LG -> binding.remoteCategoryTv.setText(R.string.lg)
                    RemoteCategory.SMART_ANDROID -> binding.remoteCategoryTv.setText(R.string.smart_android)
                    else -> {}
                }
            }
        }

        // setup discovery list
        availableDevicesListAdapter = ContactableDeviceAdapter(this)
        with(binding.availableDevicesRV) {
            adapter = availableDevicesListAdapter
            layoutManager = LinearLayoutManager(this@SearchActivityNew)
        }


        // setup my-devices (saved) list
        myDevicesListAdapter = SavedDeviceAdapter(this)
        with(binding.myDevicesRV) {
            adapter = myDevicesListAdapter
            layoutManager = LinearLayoutManager(this@SearchActivityNew)
        }

        // setup the decoration
        val topSpaceItemDecoration =
            resources.getDimensionPixelSize(R.dimen.devices_list_top_padding)
        val sideSpaceItemDecoration =
            resources.getDimensionPixelSize(R.dimen.devices_list_side_padding)
        val lastBottomSpaceItemDecoration =
            resources.getDimensionPixelSize(R.dimen.devices_list_bottom_padding)

        // Each RecyclerView gets its own decoration instance, built with the same side, bottom and
        // top spacing.
        val myDecoration = SpacingItemDecoration(
            sideSpaceItemDecoration,
            lastBottomSpaceItemDecoration,
            topSpaceItemDecoration
        )
        binding.myDevicesRV.addItemDecoration(myDecoration)
        val itemDecoration = SpacingItemDecoration(
            sideSpaceItemDecoration,
            lastBottomSpaceItemDecoration,
            topSpaceItemDecoration
        )

        binding.availableDevicesRV.addItemDecoration(itemDecoration)

        // Loads the saved devices before any search has run, so the saved list and status text
        // show at once.
        updateMyDevicesVisibility()
        binding.loadingIndicator.alpha = 0f

        // top title
        val newTitle = com.bumptech.glide.f.F(this, R.string.choose_your_device)
        com.bumptech.glide.e_2.a(binding.topTitleTV, null, newTitle, null, 0, 0, 2, 61)


        val helpTextViews = mutableListOf<Int>()
        helpTextViews.add(R.string.no_devices_msg_1)
        helpTextViews.add(R.string.no_devices_msg_2)
        helpTextViews.add(R.string.no_devices_msg_3)
        helpTextViews.add(R.string.no_devices_msg_4)

        // manual device container
        binding.manualDeviceContainerView.visibility = View.VISIBLE
        binding.manualDeviceContainerView.setOnClickListener(manualDeviceClickListener)

        // touch listeners
        val infoTouchListener: View.OnTouchListener = TouchListener(
            SearchTouchAction(this, 1)
        )
        binding.infoTouchView.setOnTouchListener(infoTouchListener)
        // scrollTouchListener is declared near the end of the class. Property initializers run at
        // construction, before onCreate, so it is already set here.
        binding.scrollTouchView.setOnTouchListener(scrollTouchListener)


        binding.scrollView.smoothScrollTo(0, 0)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.noDevicesContainer.visibility = View.VISIBLE
        binding.helpBtn.visibility = View.GONE


        /**
         * Advertisements
         */
        if (!CloseableUtils.getInstance().isAdsEnabled()) {
            return
        }

        if (banner == null) {
            val prefs = com.bumptech.glide.f.z()
            val adKey = "ADS_" + "banner_search"
            val adUnitId = PrefsHelper.adUnit(prefs, adKey)
            // Posted to the root view so the work runs after the current layout pass. The ad unit
            // lookup must return a value, because the non-null assertion throws on null.
            binding.root.post(DelayedAction(3, this, adUnitId!!))
        }

    }


    /**
     * Stops the search with completion reported, so the searcher does not go on working for a
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceSearcher.instance.stopSearch(shouldReportAsDone = true)
    }

    /**
     * discoveryPaused is set before the search is stopped, so if onDiscoveryEnded follows it will
     * not launch a new run. The pending job is cancelled for the same reason.
     */
    override fun onPause() {
        super.onPause()
        discoveryPaused = true
        val networkMonitor = NetworkReceiver.getInstance()
        val listeners = networkMonitor.observers
        if (listeners != null && listeners.contains(this)) {
            networkMonitor.observers!!.remove(this)
        }
        NetworkReceiver.getInstance().unregister(this)
        discoveryJob?.cancel()
        ServiceSearcher.instance.stopSearch(shouldReportAsDone = true)
    }

    /**
     * Clears the pause and subscribes again to network events, which lead back into discovery
     * through onNetworkChanged.
     */
    override fun onResume() {
        super.onResume()

        discoveryPaused = false

        NetworkReceiver.getInstance().register(this)
        NetworkReceiver.getInstance().addObserver(this)
    }

    /**
     * Claims the searcher's callbacks for this screen. If a search is already running, it marks
     * discoveryPending, asks the search to stop with completion reported, and returns without
     * starting a second search.
     */
    fun startDiscovery(shouldPlaySound: Boolean) {
        val ss = ServiceSearcher.instance
        ss.delegate = this
        ss.isSearchDoneCallToBeReported = true

        if (ss.isSearching) {
            discoveryPending = true
            ss.stopSearch(shouldReportAsDone = true)
            return
        }

        println("Service discovery starting!")
        val pb = binding.loadingIndicator
        ViewAnimations.animateProgress(15, 0L, pb, null)

        ss.getServices(this, 1, true, shouldPlaySound)
    }

    /**
     * Returns null when no view carries the tag, or when the tagged view is not an InfoDialog.
     */
    fun findOfflineBanner(): InfoDialog? {
        return binding.root.findViewWithTag<View>(NETWORK_BANNER_TAG) as? InfoDialog
    }

    /**
     * Only a Wi-Fi transport counts as connected. No active network gives null capabilities, which
     * also counts as disconnected. For example, a phone on mobile data alone gets the banner.
     * Reconnecting to Wi-Fi dismisses the banner and starts a search with sound.
     */
    fun updateNetworkBanner() {
        val cm =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        val isConnected = caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

        val banner = findOfflineBanner()

        if (!isConnected) {
            if (banner == null) {
                // The view tag keeps the screen to one banner. A second call while offline finds
                // the tagged banner and adds none.
                if (findOfflineBanner() == null) {
                    val newBanner = DialogsKt.createInfoDialogWithDefaults(
                        this,
                        R.string.error,
                        2131231264,
                        R.string.ok,
                        NoOpResultCallback.instance,
                        4
                    )
                    // The banner cannot be tapped away and stays until a Wi-Fi connection
                    // dismisses it.
                    newBanner.dismissOnTap = false
                    newBanner.tag = NETWORK_BANNER_TAG
                    newBanner.showIn(binding.root)
                }

            }
        } else {
            banner?.dismiss()
            startDiscovery(shouldPlaySound = true)
        }


    }

    /**
     * ConnectionActivity gets the device through App.currentDevice, not the intent. Only the
     * referer and the discovered flag travel as extras.
     */
    fun openConnection(
        device: ContactableDevice,
        isDiscovered: Boolean,
        referer: DeviceSource,
    ) {
        App.currentDevice = device
        val intent = Intent(
            this,
            ConnectionActivity::class.java
        ).apply {
            putExtra("connection_referer", referer)
            putExtra("is_device_discovered", isDiscovered)
        }
        startActivity(intent)
    }

    /**
     * Clearing the delegate stops results from reaching this screen while the dialog is open. The
     * loop job is cancelled too. refreshResults attaches the delegate again.
     */
    fun showDeviceDialog(device: ContactableDevice) {
        val searcher = ServiceSearcher.instance
        searcher.delegate = null


        val pb = binding.loadingIndicator
        ViewAnimations.fadeOut(pb, 0L, null, 4, 3)

        discoveryJob?.cancel()
        val anchor = this.binding.root
        AppUtils.bindDeviceCell(
            anchor.context,
            device,
            false,
            2,
            deviceDialogListener,
        ).apply {
            dialogDidDismissed = DismissAction(deviceDialogListener, 4)
            showIn(anchor, true)
        }
    }

    /** Looks for devices again, with this screen told the results. */
    fun refreshResults() {
        ServiceSearcher.instance.delegate = this
        startDiscovery(false)
    }

    /** Shows the saved devices again, as the store now holds them. */
    fun refreshViews() = updateMyDevicesVisibility()

    /**
     * Reloads the saved devices from their store before redrawing. The list and its title show
     * only when there are items. The status line reads "looking again" when at least one saved
     * device exists and "none found" otherwise.
     */
    fun updateMyDevicesVisibility() {
        myDevicesListAdapter.deviceList.refresh()
        myDevicesListAdapter.notifyDataSetChanged()
        val rv = binding.myDevicesRV
        val ti = binding.myDevicesTv
        val show = !myDevicesListAdapter.deviceList.items.isNullOrEmpty()
        rv.visibility = if (show) View.VISIBLE else View.GONE
        ti.visibility = if (show) View.VISIBLE else View.GONE
        val titleTv = binding.noDevicesTv
        val strId = if (myDevicesListAdapter.itemCount != 0)
            R.string.looking_for_devices_again
        else
            R.string.no_devices_were_found
        titleTv.setText(strId)
    }

    /**
     * Runs the same handling as the back callback, then returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        navigateUpCallback.handleOnBackPressed()
        return false
    }

    /**
     * Run service discovery
     */
    private fun runDiscovery() {
        startDiscovery(true)
    }

    /**
     * Process service info (create device and updates the available devices list)
     */
    private fun processServiceInfo(uuid: UuidHolderBase) {

        // We create a contactable device and see if we can add the device to the list
        val currDevice: ContactableDevice = SmartDeviceFactory.create(
            uuid,
            SearchActivityNew::class.java
        ) ?: return

        // check if we already discovered this device. If so - we will update with the new details we got now
        val existingDevice =
            availableDevicesListAdapter.devices.firstOrNull { it.ip == currDevice.ip }
        if (existingDevice != null) {
            updateDeviceInList(existingDevice, uuid)
            return
        }

        availableDevicesListAdapter.devices.add(currDevice)
        availableDevicesListAdapter.notifyItemInserted(availableDevicesListAdapter.devices.size - 1)
    }


    /**
     * Updates a device that can be saved
     */
    fun updateDeviceInList(
        currDevice: ContactableDevice,
        uuid: UuidHolderBase,
    ) {
        val originalName = currDevice.name

        // addService returns false for a service the device already has, and then nothing changes.
        if (!currDevice.addService(uuid)) { // add a service, this will filter out duplicates
            return
        }

        val macs: ArrayList<String>? = (uuid as MacAddressService).macs
        macs?.let {
            currDevice.addMacs(it, false)
        }


        // view update
        if (currDevice.name == originalName) { // if we are on the same name group, we don't show the update
            return
        }

        // update the view
        availableDevicesListAdapter.let {
            val devices = it.devices
            // currDevice is the entry found by ip in processServiceInfo, so this lookup finds its
            // own position, and the assignment keeps the same object before the row is redrawn.
            val i = devices.indexOfFirst { s -> s.ip == currDevice.ip }
            devices[i] = currDevice
            it.notifyItemChanged(i)
        }
    }

    val scrollTouchListener = TouchListener(SearchTouchAction(this, 0))

    companion object {
        // Tag that updateNetworkBanner sets on the offline banner and findOfflineBanner looks it
        // up by.
        private const val NETWORK_BANNER_TAG = 9192

        // Static through JvmField, so any code reaching the companion sees one value shared by
        // every instance of this screen.
        @JvmField
        var discoveryPaused: Boolean = false

        @JvmField
        var discoveryPending: Boolean = false
    }

}
