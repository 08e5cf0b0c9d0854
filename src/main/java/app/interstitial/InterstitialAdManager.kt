package app.interstitial

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ads.InterstitialLoadCallback
import adextras.RequestExtras
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads2.MainActivity
import app.instructions.TaskRunnable

/**
 * A Manager for Interstitial ads, bound to the lifecycle of its owner
 *
 * On resume it checks whether the max number of pops was reached and, when the ad is still
 * available and autoLoad is set, loads a new ad.
 * Use loadAd() to load an ad, optionally showing it as soon as it is loaded.
 */
abstract class InterstitialAdManager(val callback: InterAdCoordinatorCallback, val maxPops: Int, private val shouldShow: () -> Boolean, private val popDelay: Long): DefaultLifecycleObserver {

    // load information
    val maxLoadAttempts = 3
    val autoLoad = true
    var showPending = false
    var loadAttempts = 0

    // pop information
    var popCount = 0
    private val popFrequency: PopFrequency = PopFrequency.SESSION_LIFE

    /** How this manager's pops are counted. */
    val type: PopFrequency get() = popFrequency

    // inner data
    @JvmField
    var listener: InterstitialListener? = null
    lateinit var withUnitId: String
    private val handler = Handler(Looper.getMainLooper())
    var loadedAd: InterstitialAd? = null
    @JvmField
    val state = MutableLiveData(AdState.IDLE)

    /**
     * Keeps a reference to this manager for pop tracking
     */
    private val popTracker = PopTracker(this@InterstitialAdManager)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        loadedAd = null
    }

    /**
     * A callback for the pause state
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        onPause2()
    }

    /**
     * A callback for the pause state
     *
     * Called the last
     */
    open fun onPause2() {

    }

    /**
     * A callback for the resume state
     */
    override fun onResume(owner: LifecycleOwner) {
        println("On Resume called!")
        super.onResume(owner)

        // check whether the max pop ups shown was reached in the current session if so then disallow further loading attempt
        if (state.value != AdState.MAX_POP_REACHED) {
            // check if the user shows advertisement on every session, or just the first one
            val popCount = if (popFrequency == PopFrequency.SESSION_LIFE) getSessionPopCount() else this.popCount
            // Exact equality: a count already past maxPops does not set MAX_POP_REACHED here.
            if (popCount == maxPops) {
                state.value = AdState.MAX_POP_REACHED
                onMaxPopsReached()
            } else {
                state.value = AdState.IDLE
            }
        }

        // Runs even when the max was reached, so autoLoad is skipped and the subclass is told the
        // ad is unavailable.
        val available = isAvailable()
        if (available && autoLoad) {
            loadAd(false)
        }
        onVisibilityChanged(available)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Load an interstitial ad
     *
     * @param showWhenLoaded set whether to auto-show the ad when it's loaded
     */
    fun loadAd(showWhenLoaded: Boolean) {
        // Only one request at a time; a call during loading drops its showWhenLoaded value.
        if (state.value == AdState.LOADING) {
            return
        }
        if (loadedAd == null) {
            val loadCallback = AdLoadListener(this@InterstitialAdManager, showWhenLoaded)
            val requestBuilder = RequestExtras(11)
            // The coordinator callback must be a MainActivity, otherwise this cast throws.
            val activity = callback as MainActivity
            val adRequest = AdRequest(requestBuilder)
            val  loadCallback2 = InterstitialLoadCallback(loadCallback, listener)
            InterstitialAd.load(activity, withUnitId, adRequest, loadCallback2)
        } else if (showWhenLoaded) {
            showAd()
        }
    }

    /**
     * Show an interstitial ad
     */
    fun showAd() {
        val shouldShow = this.shouldShow.invoke()
        // if need to pop the ad
        if (shouldShow) {
            // count this pop
            var popCount = if (popFrequency == PopFrequency.SESSION_LIFE) getSessionPopCount() else this.popCount
            popCount += 1
            if (popFrequency == PopFrequency.SESSION_LIFE) {
                saveSessionPopCount(popCount)
            } else {
                this.popCount = popCount
            }

            state.postValue(AdState.POPPING)
            popTracker.manager.listener?.onPopping()

            // With a delay, showing is left to the posted task and loadedAd is not cleared here.
            if (popDelay != 0L) {
                handler.postDelayed(TaskRunnable(this, 9), popDelay)
            } else {
                val activity = callback as MainActivity
                loadedAd?.show(activity)
                // An interstitial shows once, so the reference is dropped and the next loadAd
                // requests a new one.
                loadedAd = null
            }

            // otherwise, the ad stays pending
        } else {
            // PENDING makes isAvailable() false, so onResume no longer auto-loads.
            state.value = AdState.PENDING
        }
    }

    /**
     * Called on resume with the current availability of the ad
     */
    open fun onVisibilityChanged(visible: Boolean) {

    }

    /**
     * Returns true if the ad may still be loaded and shown
     */
    fun isAvailable(): Boolean {

        return state.value != AdState.CANCELED &&
                state.value != AdState.MAX_POP_REACHED &&
                state.value != AdState.MAX_FAILED_REACHED &&
                state.value != AdState.PENDING
    }

    abstract fun onAdCanceled()

    /**
     * Returns the number of times we popped an ad in the session
     */
    abstract fun getSessionPopCount(): Int

    /**
     * Save the number of times we popped an ad in the session
     */
    abstract fun saveSessionPopCount(count: Int)

    /**
     * Called when maxPops of the ad was reached.
     */
    abstract fun onMaxPopsReached()

    open fun onReset() {

    }

    /**
     * A callback for incrementing failures count of Ad
     */
    fun onLoadFailed() {
        // Example: with maxLoadAttempts 3, the third consecutive failure stops retries; a success
        // resets the count to 0.
        loadAttempts++
        if (loadAttempts >= maxLoadAttempts) {
            // Posted rather than set, so observers see it on a later main-thread pass.
            state.postValue(AdState.MAX_FAILED_REACHED)
            showPending = false
            println(javaClass.simpleName + "::" + "INFO: max tries of load reached. Stopping ad requests to load")
            return
        }

        loadAd(showPending)
    }
}
