package app.ads2

import J6.LastOpenedScreen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.action.AppAction
import app.action.CommandDispatcher
import app.action.GenericKeyAction
import app.action.KeySenderSmartCallback
import app.cast.CastMode
import app.connection3.PowerKeySuspend
import app.connection3.RemoteViewModel
import app.dialog.BaseDialogLayout
import app.interstitial.InterAdCoordinatorCallback
import app.interstitial.InterstitialAdManager
import app.config.ConfigHolder
import app.helpers.AdsHelper
import app.remote.lifecycle.SessionLifecycleDispatcher
import com.bumptech.glide.f
import l8.RemoteConfigHolder
import placements.AdPlacement
import app.online.ContainerCallbacks
import app.online.TextInputHost
import app.remote.session.RemoteSessionHandler
import app.remote.ui.RemoteFragment
import app.topbar.items.TopBarCallback
import app.topbar.items.ViewLifecycleCallbacks
import app.topstrip.ui2.TouchPadListener
import cast.CastHost
import cast.CastSession
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import command.CommandType
import databinding.ActivityMainBinding
import j5.AdTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n6.InterstitialConfig
import permissions.PermissionRequester
import topbaractions.TopBarAction
import voice.ui.VoiceInputView
import voice.VoiceHost
import app.remote.core.RemoteCore
import app.remote.CastLambda
import app.error2.VoiceCommandController
import app.voice.coroutine.VoiceRecognizerSetupCoroutine

/**
 * The main screen: the top bar over the nav host, which holds one page (a [CastHost] fragment) at
 * a time. Pages send their actions to the TV through it ([CastSession]); the containers of the
 * smart and IR remotes extend it.
 */
open class MainActivity : AppCompatActivity(), CastSession, TopBarCallback, PermissionRequester,
    KeySenderSmartCallback, VoiceHost, InterAdCoordinatorCallback {

    /**
     * The getter is renamed because a `binding` property would otherwise generate a getBinding()
     * that clashes on the JVM with the explicit getBinding() below.
     */
    @get:JvmName("mainScreenBinding")
    lateinit var binding: ActivityMainBinding

    /**
     * This accessor and the ones below all return the same lateinit binding. Each throws
     * UninitializedPropertyAccessException until onCreate has inflated it.
     */
    fun getBinding(): ActivityMainBinding = binding

    fun requireBinding(): ActivityMainBinding = binding
    fun activityBinding(): ActivityMainBinding = binding
    fun getActivityBinding(): ActivityMainBinding = binding
    fun getMainBinding(): ActivityMainBinding = binding
    val mainBinding: ActivityMainBinding
        /**
         * The getter is renamed because the default name would clash with getMainBinding() above.
         */
        @JvmName("mainBindingValue") get() = binding
    fun getUi(): ActivityMainBinding = binding
    fun binding(): ActivityMainBinding = binding
    fun screenBinding(): ActivityMainBinding = binding

    /** The screen's root layout, once the binding is made. */
    val mainContainer: View?
        get() = runCatching { binding.mainContainer }.getOrNull()

    /** The view that holds the banner ad, under the pages. */
    val bannerHolder: View?
        get() = findViewById(R.id.adsContainer)

    /** Sends the pages' actions to the session. */
    val commandDispatcher = CommandDispatcher(this)

    /** Logs analytics events of the main screen. */
    var eventLogger: EventLogger? = null

    /**
     * Registered in onCreate, before the screen starts, as the Activity Result API requires.
     * Reading it before onCreate throws.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /** The banner at the bottom of the screen, and the listener of its loads. */
    var bannerAd: com.google.android.gms.ads.AdView? = null
    var bannerListener: com.google.android.gms.ads.AdListener? = null

    /** Keeps the screen's items in step with the TV. */
    val syncManager = SyncManager()

    /** Syncs an item of the screen; the [SyncAndUpdateCoroutine] runs it once the screen is ready. */
    class SyncManager {
        /** Hands [item], synced as [options] say, to [callback]. */
        fun syncAndUpdate(item: sync.SyncItem, options: options.SyncOptions, callback: (Any?) -> Any?) {
            // [options] is not read here. The callback gets [item] exactly as passed.
            callback(item)
        }
    }

    /** Counts down to the next interstitial; null while no interstitial is scheduled. */
    var adTimer: AdTimer? = null
    /**
     * Set by updateAd and cleared when the ad closes or fails. It is read through getAdState.
     */
    private var adState: Any? = null
    @JvmField
    var interstitialManager: InterstitialAdManager? = null
    /**
     * Set only when setUpInterstitial finds ads on and an ad unit stored. Otherwise the manager
     * stays null.
     */
    @JvmField
    var reloadAdPending = false

    /** Whether a page has been shown since the last one was detached. */
    var childShown = false
    var actionTriggered = false

    /** Gives back presses to the page first; a page that keeps them returns false. */
    val backBlocker = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A page that isn't ViewLifecycleCallbacks never sees the press, which goes straight
            // to the default handling.
            val page = currentChild() as? ViewLifecycleCallbacks
            // False means the page has used the press, so it goes no further.
            if (page != null && !page.onBackPressed()) return
            // Disabling this callback around the dispatch sends the press to the next handler or
            // to the default finish, not back into this one. It is re-enabled for the next press.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /** The screen this container is, for the last-opened-screen record. */
    open val containerType: LastOpenedScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before anything below reads it, including the top bar and
        // findTopDialog.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Recorded for static lookups. onDestroy clears it only while it still points at this
        // screen.
        instance = this
        eventLogger = EventLogger(FirebaseAnalytics.getInstance(this))
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 0) as ActivityResultCallback<Boolean>
        )
        // false means only fragments of this activity's own manager are reported, not fragments
        // nested inside pages.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(this), false)
        // Tied to this activity, so the dispatcher only runs it while the screen is started and
        // removes it on destroy.
        onBackPressedDispatcher.addCallback(this, backBlocker)

        val topBar = binding.topBar
        topBar.callback = this
        val state = App.appState
        // Without an app state both lists are empty, so no first page opens below.
        topBar.features = state?.getCastModes() ?: arrayListOf()
        topBar.capabilities = state?.getRemoteButtons() ?: arrayListOf()
        // The first page of the session opens with the screen.
        if (savedInstanceState == null) {
            // When restoring, the fragment manager brings back the last page itself, so opening
            // one here would replace it.
            topBar.features?.firstOrNull()?.let { onCastModeSelected(it) }
        }
        // The manager is made before the timer exists, so its onMaxPopsReached stop does nothing
        // until the timer is created.
        setUpInterstitial()
        // The base class returns null, so only containers that override getInterstitialConfig get
        // a timer.
        val config = getInterstitialConfig()
        if (config != null) {
            adTimer = AdTimer(config, this::onInterstitialDue).also { it.start() }
        }
        isOnMainScreen = true
    }

    override fun onDestroy() {
        // Stopped so the timer can't call onInterstitialDue on a destroyed screen.
        adTimer?.stop()
        // This is an identity check, so a newer screen that already registered itself keeps its
        // entry.
        if (instance === this) instance = null
        super.onDestroy()
    }

    // ----- pages -----

    /** The page shown: the apps panel while it is open, else the page in the nav host; or null. */
    fun currentChild(): CastHost? = (supportFragmentManager.findFragmentById(R.id.appmenu_frag)
        ?: supportFragmentManager.findFragmentById(R.id.nav_host)) as? CastHost

    fun getCastHost(): CastHost? = currentChild()

    /** Shows the page of [castMode] in the nav host; Apps opens the apps panel over it. */
    fun onCastModeSelected(castMode: CastMode) {
        // An exhaustive `when` over CastMode, so every new mode needs a branch here.
        val page: Class<out Fragment> = when (castMode) {
            // The remote page depends on the session: a RemoteSessionHandler session gets
            // RemoteFragment, and any other session gets the remote4 page.
            CastMode.REMOTE -> if (App.appState is RemoteSessionHandler) RemoteFragment::class.java
            else app.remote4.RemoteControlFragment::class.java
            CastMode.MEDIA -> app.remote4.RemoteControlFragment::class.java
            CastMode.TOUCH_PAD -> TouchPadListener::class.java
            CastMode.EXTERNAL_TV -> app.pelratro.RemoteControlFragment::class.java
            // Apps returns before the transaction, so the nav host page stays under the panel.
            CastMode.APPS -> return openAppsPanel()
            CastMode.CAST -> app.cast.ui.CastFragment::class.java
        }
        FirebaseCrashlytics.getInstance().log("MA: showing page $castMode")
        // Closes the top dialog and the apps panel first, so neither stays over the new page.
        prepareForNavigation()
        // The new page is not added to the back stack, so back never returns to the previous page.
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.nav_host, page, null, "curr_frag")
            .commit()
    }

    /** Opens the apps panel over the page once the TV has listed its apps. */
    private fun openAppsPanel() {
        prepareForNavigation()
        // Without a RemoteViewModel session nothing is fetched and no panel opens. A result that
        // isn't an ArrayList reaches the panel as null.
        val openPanel = AppListLambda(this, 1)
        (App.appState as? RemoteViewModel)?.connector?.fetchAppListOrOpenApps(this) { apps: Any? ->
            runOnUiThread { openPanel(apps as? ArrayList<*>) }
        }
    }

    /** Closes what belongs to the current page before another page is shown. */
    fun prepareForNavigation() {
        // Only the topmost dialog closes, and the dialogs under it stay.
        findTopDialog(this)?.dismiss()
        // The apps panel lives in its own container, so replacing the nav host page alone would
        // leave it on screen.
        supportFragmentManager.findFragmentById(R.id.appmenu_frag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /** The page was detached from the nav host. */
    fun onChildDetached() {
        childShown = false
    }

    /** Pops the last page off the back stack, or closes the screen when there is none. */
    fun popPage() {
        // With an empty back stack the press goes to the dispatcher, which runs backBlocker first.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else onBackPressedDispatcher.onBackPressed()
    }

    /** The main screen came back from a cast page. */
    fun handleCastReturn() {
        isOnMainScreen = true
        currentChild()?.refresh()
    }

    // ----- top bar -----

    /**
     * The top bar's mic: opens the voice command dialog and starts listening, or asks for the
     * microphone permission first.
     */
    fun onTopBarSelection(selection: Any?) {
        val dialog = VoiceInputView(this)
        // The core is kept as the dialog's callback, and listen() reads it back from there.
        val voice = RemoteCore(this, 19)
        dialog.callback = voice
        androidx.recyclerview.widget.a.t(this, dialog)
        CastLambda(binding.dialogContainer, voice, dialog).invoke(null)
    }

    /**
     * Sets up the voice dialog, which then starts the speech recognition of its voice command; the
     * dialog's voice core keeps one controller, whose recognizer each new start replaces.
     */
    override suspend fun listen(dialog: VoiceInputView) {
        // A callback that isn't a RemoteCore gives a null core, and a fresh controller is then
        // made.
        val core = dialog.callback as? RemoteCore
        (core?.listener ?: VoiceCommandController(core)).VoiceRecognizerSetupCoroutine(dialog)
    }

    /** The controls of the shown page. */
    inner class Controls {
        /** Updates the shown page. */
        fun refresh() {
            currentChild()?.refresh()
        }
    }

    val controls = Controls()

    /** A row of the top bar's actions list was picked. */
    fun onTopBarActionSelected(action: TopBarAction) {
        FirebaseCrashlytics.getInstance().log("MA: top bar action $action")
        when (action) {
            TopBarAction.POWER -> {
                // With no RemoteViewModel session the generic power key goes through the
                // dispatcher. Otherwise the power sequence runs and reports through onKeySent.
                val model = App.appState as? RemoteViewModel
                if (model == null) {
                    sendAction(GenericKeyAction("general_power"), CommandType.NORMAL_BUTTON, null)
                } else {
                    // Launched in lifecycleScope, so it is cancelled when the screen is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        PowerKeySuspend(model.connector, this@MainActivity, this@MainActivity::onKeySent).invoke()
                    }
                }
            }
            // Only a container that implements TextInputHost shows the keyboard. Elsewhere the row
            // does nothing.
            TopBarAction.KEYBOARD -> (this as? TextInputHost)?.showSearchDialog(null)
            TopBarAction.SETTINGS -> startActivity(Intent(this, SettingsActivity::class.java).putExtra("sender_tag", 2))
            TopBarAction.INPUT -> sendAction(GenericKeyAction("tv_src"), CommandType.NORMAL_BUTTON, null)
            TopBarAction.TIMER -> {
                // The sleep key needs a RemoteViewModel session, and other sessions ignore the
                // row.
                val model = App.appState as? RemoteViewModel ?: return
                lifecycleScope.launch(Dispatchers.IO) {
                    model.connector.sendRawKey(this@MainActivity, "KEY_SLEEP", this@MainActivity::onKeySent)
                }
            }
            // Only a ContainerCallbacks container shows the device dialog.
            TopBarAction.DEVICE -> (this as? ContainerCallbacks)?.showDeviceDialog()
        }
    }

    /** The top bar's info button: shows the session's device. */
    override fun onActionButtonClick() {
        (this as? ContainerCallbacks)?.showDeviceDialog()
    }

    // ----- sending -----

    override fun sendAction(action: AppAction, type: CommandType?, completion: ((Exception?) -> Unit)?) {
        // Any result that isn't an Exception reaches [completion] as null.
        sendCommand(action, type) { completion?.invoke(it as? Exception) }
    }

    /** Sends [action] to the session; the IR containers count commands here first. */
    override fun sendCommand(action: AppAction?, eventType: CommandType?, completion: ((Any?) -> Unit)?) {
        // With a null action the completion still runs with null, so the caller always hears back.
        if (action == null) {
            completion?.invoke(null)
            return
        }
        commandDispatcher.send(this, lifecycleScope, action) { completion?.invoke(it) }
    }

    /** Runs an action that came from another source than a button (a voice command). */
    fun performAction(action: AppAction, source: CommandType?, completion: ((Exception?) -> Unit)?) {
        sendAction(action, source, completion)
    }

    private fun onKeySent(error: Exception?) {
        // A null error means nothing to report, and only errors go to the error handler.
        if (error != null) errorHandler().onError(error)
    }

    override fun remoteActivityDidLoaded(view: View) {
        FirebaseCrashlytics.getInstance().log("MA: remote buttons laid out: ${(view as? android.view.ViewGroup)?.childCount}")
    }

    /**
     * Only a resumed screen is active, so a paused one refuses the commands that check this.
     */
    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Whether the screen can take commands. */
    fun isReady(): Boolean = isActive() && App.appState != null

    override fun getContext(): Context = this

    /** Logs a failed send; the next action may be sent again. */
    override fun errorHandler(): KeySenderSmartCallback.ErrorHandler = KeySenderSmartCallback.ErrorHandler { error: Exception ->
        FirebaseCrashlytics.getInstance().log("MA: send failed: ${error.localizedMessage}")
        // Sending is re-enabled after a failure, so the next action can go out.
        commandDispatcher.sendingEnabled = true
    }

    // ----- ads -----

    /** The keys of the remote config values that bound the first interstitial, or null for none. */
    open fun getInterstitialConfig(): InterstitialConfig? = null

    open fun onInterstitialShown() {}

    /** This screen's interstitial sessions, while it has an interstitial. */
    private var interstitialSessions: SessionLifecycleDispatcher? = null

    /**
     * While ads show: the screen's interstitial, whose unit and most pops a session come from the
     * remote config; it loads on resume and counts its pops over this run of the app.
     */
    private fun setUpInterstitial() {
        // With ads off no manager or sessions are made, and onInterstitialDue then does nothing.
        if (!AdsHelper.getInstance().currentValue()) return
        // With no ad unit stored for this placement, no interstitial is set up.
        val unitId = f.z().getString("ADS_" + AdPlacement.inter_online_container.name, null) ?: return
        // Falls back from the remote config to the local holder. With neither available, max pops
        // is 0.
        val maxPops = (RemoteConfigHolder.config ?: ConfigHolder.instance)?.getLong("inter_online_container_max_pops") ?: 0L
        // The lambda re-reads the ads flag each time the manager asks, so turning ads off takes
        // effect later too.
        val manager = object : InterstitialAdManager(this, maxPops.toInt(), { AdsHelper.getInstance().currentValue() }, 0L) {
            override fun onAdCanceled() {}
            // The count lives in the companion's sessionPops, so it spans every screen in this run
            // and resets with the process.
            override fun getSessionPopCount(): Int = sessionPops
            override fun saveSessionPopCount(count: Int) { sessionPops = count }
            // Reaching the cap stops the timer, so this screen schedules no more interstitials.
            override fun onMaxPopsReached() { adTimer?.stop() }
        }
        manager.withUnitId = unitId
        manager.listener = TopBarAdCallback(this)
        interstitialSessions = SessionLifecycleDispatcher().also { it.sessions = arrayOf(manager) }
        interstitialManager = manager
        // As an observer, the manager follows this screen's lifecycle.
        lifecycle.addObserver(manager)
    }

    /** The AdTimer is due: the interstitial pops once loaded, while the session has pops left. */
    private fun onInterstitialDue() {
        interstitialSessions?.update()
        // Loads only when the manager reports it is available. With no manager, nothing loads.
        interstitialManager?.takeIf { it.isAvailable() }?.loadAd(true)
        // Called every time the timer is due, whether or not an ad loaded.
        onInterstitialShown()
    }

    open fun onInterstitialDismissed() {}

    /** Whether a command can be sent now, or a dialog must come first. */
    open fun isInputReady(): Boolean = true

    /** The ad that is showing, or null. */
    fun getAdState(): Any? = adState

    fun updateAd(ad: Any?) {
        adState = ad
    }

    fun handleAdClosed() {
        adState = null
        onInterstitialDismissed()
    }

    /**
     * Unlike handleAdClosed, a failure does not call onInterstitialDismissed.
     */
    fun handleAdFailed() {
        adState = null
    }

    /** Logs analytics events by name. */
    class EventLogger(private val analytics: FirebaseAnalytics) {
        /**
         * Passes no parameters, so only the event name is logged.
         */
        fun log(name: String) = analytics.logEvent(name, null)
    }

    companion object {
        /** The main screen that was created last, while it lives. */
        @JvmStatic
        var instance: MainActivity? = null

        @JvmStatic
        var canRemove = true

        /** The interstitials popped in this run of the app. */
        @JvmStatic
        var sessionPops = 0

        @JvmStatic
        var isOnMainScreen = false

        @JvmStatic
        var returningFromCast = false

        /** The dialog on top of the main screen's dialog container, or null. */
        @JvmStatic
        fun findTopDialog(activity: Activity): BaseDialogLayout? {
            // Other activities have no dialog container, so they get null.
            val container = (activity as? MainActivity)?.binding?.dialogContainer ?: return null
            // Walks from the last child down, since later children draw on top. Views that aren't
            // dialogs are skipped.
            for (i in container.childCount - 1 downTo 0) {
                val child = container.getChildAt(i)
                if (child is BaseDialogLayout) return child
            }
            return null
        }
    }
}
