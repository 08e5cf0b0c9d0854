package app.discovery

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.cast.media.DispatchRunnable
import app.discovery2.UuidHolderBase
import app.devices2.SavedDevicesRepo as SavedContactablesUtils
import app.startup.DiscoveryListener
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ssdp.SsdpConfig

/**
 * Drives the per-adapter discovery loop.
 *
 * The adapters list is populated by `prepareAdapters(...)`; search is started by
 * `getServices(...)` and terminated via `stopSearch(...)`.
 */
class ServiceSearcher : DiscoveryListener {

    companion object {
        /**
         * Shared instance, created on first access.
         */
        val instanceLazy: Lazy<ServiceSearcher> = lazy { ServiceSearcher() }

        val instance: ServiceSearcher
            get() = instanceLazy.value
    }

    internal var multicastLock: WifiManager.MulticastLock? = null

    /** Receives the per-device match results. */
    internal var delegate: SearchDelegate? = null

    /** Search-mode flag; `true` while the adapters are searching. */
    @JvmField
    internal var isSearching: Boolean = false

    var resultCount: Int = 0

    var scanType: Int = 0

    // The names the screens use for the fields above.

    /** The delegate, as the screens set and read it; an [app.discovery.DiscoveryListener] gets the results too. */
    internal var listener: Any?
        get() = delegate
        set(value) {
            delegate = if (value is app.discovery.DiscoveryListener) value.asSearchDelegate() else value as SearchDelegate?
        }

    /** The loops run so far ([resultCount]). */
    var count: Int
        get() = resultCount
        set(value) {
            resultCount = value
        }

    /** How many loops the search runs; negative for no limit ([scanType]). */
    var mode: Int
        get() = scanType
        set(value) {
            scanType = value
        }

    /** Whether the adapters are searching ([isSearching]). */
    val active: Boolean
        get() = isSearching

    /** Stops the search, reporting it done when [reportAsDone] ([stopSearch]). */
    fun update(reportAsDone: Boolean) = stopSearch(reportAsDone)

    internal var searchDoneReported: Boolean = false

    /** When `true`, completing the search is reported on the main thread. */
    internal var isSearchDoneCallToBeReported: Boolean = false

    internal var contextHolder: WeakReference<Context>? = null

    /** Set of currently-active search adapters. Populated by `prepareAdapters`. */
    internal var adapters: ArrayList<SsdpConfig> = ArrayList()

    /** Keyed by the identifiers of the discovered services. */
    @JvmField
    internal val serviceIdentifiers: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /** When `true`, the discovered service identifiers are added to the saved devices. */
    var isDiscoveryWriteable: Boolean = true

    @JvmField
    internal val executor: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    internal val executorServiceChange: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    @JvmField
    internal val semaphore: Semaphore = Semaphore(1)

    @JvmField
    internal val listPendingServiceChanges: ArrayList<UuidHolderBase> = ArrayList()

    internal fun startSearch() {
        // Guards against a second round of adapter coroutines while one search is running.
        if (isSearching) {
            println("SEARCH: Already searching! Return!")
            return
        }
        val context = contextHolder?.get()
        // The context is held weakly, so a collected context ends the search at once and reports
        // completion instead.
        if (adapters.isNotEmpty() && context != null) {
            isSearching = true
            // Adapters are kept unless empty; only the saved devices are reloaded.
            prepareAdapters(context, false)
            println("SEARCH Setting delegates and starting search in every search adapter!")
            for (adapter in adapters) {
                // Each adapter searches in its own coroutine on the IO dispatcher, so adapters run
                // in parallel.
                CoroutineScope(Dispatchers.IO).launch {
                    StartWifiSearchJob(adapter, this@ServiceSearcher, context).run()
                }
            }
        } else {
            println("SEARCH Something is missing. Exiting!")
            reportSearchCompleted()
        }
    }

    /**
     * Service-change callback. Routes to the service-change executor.
     */
    override fun notifyServiceChanged(service: UuidHolderBase) {
        // Changes that arrive after the search stopped are dropped.
        if (!isSearching) {
            return
        }
        // The single-thread executor handles service changes one at a time, in arrival order.
        CoroutineScope(executorServiceChange).launch {
            serviceChanged(service)
        }
    }

    fun prepareAdapters(context: Context, forceRecreate: Boolean) {
        if (adapters.isEmpty() || forceRecreate) {
            // A fresh list replaces the old one, so adapters stopped earlier are not reused after
            // a forced recreate.
            adapters = arrayListOf(SsdpConfig())
        }
        SavedContactablesUtils.loadSavedDevices()
    }

    fun reportSearchCompleted() {
        println("reportSearchCompleted is called")
        // Cleared before the check, so late callbacks are ignored even when nothing is reported.
        isSearching = false
        // Completion is posted to the main thread at most once per getServices call.
        if (!searchDoneReported && isSearchDoneCallToBeReported) {
            searchDoneReported = true
            Handler(Looper.getMainLooper()).post(DispatchRunnable(this, 1))
            return
        }
        println("Not informing shit bra!")
        println("isSearchDoneReported: $searchDoneReported")
        println("shouldReportSearchDone: $isSearchDoneCallToBeReported")
    }

    fun notifyDelegate(service: UuidHolderBase, device: SavedContactableDevice?, isAddressChanged: Boolean) {
        // Results produced after stopSearch are not passed to the delegate.
        if (!isSearching) {
            return
        }
        if (device != null) {
            delegate?.onDeviceSaved(service, device, isAddressChanged)
        } else {
            delegate?.onDeviceFound(service)
        }
    }

    /**
     * Prepares the adapters and acquires the multicast lock, which then starts the search.
     */
    fun getServices(context: Context, scanType: Int, forceManualScan: Boolean, clearDiscovered: Boolean) {
        resultCount = 0
        this.scanType = scanType
        if (clearDiscovered) {
            // Without clearing, identifiers from earlier searches stay in getServiceIds.
            serviceIdentifiers.clear()
        }
        searchDoneReported = false
        isSearchDoneCallToBeReported = true
        // The application context is stored so no activity is kept alive by the weak reference.
        contextHolder = WeakReference(context.applicationContext)
        println("SEARCH preparing for scan...")
        prepareAdapters(context, true)
        CoroutineScope(Dispatchers.IO).launch {
            // Acquiring the lock and starting the search run off the calling thread.
            acquireMulticastLock(context)
        }
    }

    /**
     * Cancels every adapter's outstanding job and handler, reports completion if
     * `shouldReportAsDone` is set and releases the multicast lock.
     */
    fun stopSearch(shouldReportAsDone: Boolean) {
        println("Stop search called!")
        // Stored even when not searching, so a later reportSearchCompleted follows this choice.
        isSearchDoneCallToBeReported = shouldReportAsDone
        if (!isSearching) {
            println("SEARCH: But it is no searching! Exit!")
            if (shouldReportAsDone) {
                reportSearchCompleted()
            }
            return
        }
        println("Is searching triggered to false!")
        // Cleared before the adapters are stopped, so their completion callbacks end at
        // onAdapterSearchCompleted without connecting.
        isSearching = false
        for (adapter in adapters) {
            adapter.stopSearch()
            adapter.listener?.onAdapterSearchCompleted(adapter)
            adapter.handler.removeCallbacksAndMessages(null)
            adapter.isSearching = false
            adapter.listener = null
            adapter.job?.cancel(null)
            adapter.handler.removeCallbacksAndMessages(null)
            adapter.isSearching = false
            adapter.listener = null
            adapter.job?.cancel(null)
            adapter.job?.cancel(null)
        }
        if (shouldReportAsDone) {
            reportSearchCompleted()
        }
        val lock = multicastLock
        // Released only while held; the field is cleared so the next search creates a new lock.
        if (lock != null && lock.isHeld) {
            multicastLock?.release()
            multicastLock = null
        }
    }

    /**
     * Returns the keys of every service discovered so far.
     */
    override fun getServiceIds(): ArrayList<String> {
        // A copy, so callers can iterate while discovery keeps adding keys.
        return ArrayList(serviceIdentifiers.keys)
    }

    override fun onAdapterSearchCompleted(adapter: SsdpConfig) {
        if (!isSearching) {
            println("SEARCH Completed but isSearching is false! Exiting!")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            SearchLoopJob(this@ServiceSearcher).run()
        }
    }
}
