/*
 * Shows connection instructions described by an InstructionalBundle from the launch intent, with
 * an optional video and an optional small remote pad. onCreate reads the bundle and the
 * previous-activity extra, and finishes at once if either is missing. It then picks one of three
 * video modes, fills the top and bottom instruction lists, and shows the remote pad only for a
 * connected device whose bundle asks for it. Remote commands go through launchInstructionsJob,
 * which launches sendCommand in lifecycleScope on the main dispatcher, so a pending send is
 * cancelled when the activity is destroyed.
 */
package com.bravovik.remoteforsamsung.instructionsnew

import com.google.android.gms.ads.AdView
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.room.DispatchRunnable as h
import app.reflect2.ViewAnimations as ViewAnimator
import backpress.BackPressedCallback
import base.BaseActivity
import billing.BillingManager
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import config.AdConfig
import databinding.CabinetInstructionsNewIsBinding
import gestures.SwipeTouchListener
import app.instructions.InstructionsClickAction as InstructionsCallback
import instructions.InstructionsFullscreenListener
import app.instructions.TaskRunnable as InstructionsRunnable
import instructions.VideoClickListener
import app.instructions.VideoPlayerListener
import app.instructions.InstructionalBundle
import instructions.PreviousActivity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteCommand
import app.remote.PrefsHelper as RemoteConfigStore
import screens.ScreenType
import app.touch.TouchListener as ButtonTouchListener
import app.touch.TouchListener as ClickTouchListener
import app.instructions.VideoLoadCoroutine
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class InstructionsActivityNew : BaseActivity() {

    /**
     * onCreate requests a banner only while this is still null.
     */
    var banner: AdView? = null

    private var adConfig: AdConfig? = null
    lateinit var binding: CabinetInstructionsNewIsBinding
    var isPaused = false
    /**
     * Read from the intent with a default of false; it gates the remote pad in onCreate and the
     * runnable posted in onResume.
     */
    private var isDeviceConnected = false
    /**
     * Registered on the back-pressed dispatcher in onCreate.
     */
    private val backCallback = BackPressedCallback(this, 3)
    private val videoClickListener = VideoClickListener()
    private val instructionsTouchListener = ClickTouchListener(InstructionsCallback(this, 1))
    private val swipeTouchListener = SwipeTouchListener(this, 4)

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Records the view as touchedView and appends its tag to animatedTags before the fade starts.
     * The tag must be a non-null String, or the cast throws ClassCastException or
     * NullPointerException.
     */
    fun revealView(view: View) {
        touchedView = view
        // Alpha is zeroed before the view becomes visible, so it never shows at full opacity
        // before fading in.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        animatedTags.add(view.tag as String)
        ViewAnimator.fadeIn(12, 50L, view, h(8, this, view))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CabinetInstructionsNewIsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backCallback)

        // read the intent
        val instructionalBundle = if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra("instructional_bundle", InstructionalBundle::class.java)
        else
            intent.getSerializableExtra("instructional_bundle") as? InstructionalBundle
        // On API 33 and later the typed getSerializableExtra overload is used; older releases use
        // the untyped one with a safe cast, so a value of the wrong type becomes null.
        val previousActivity = if (Build.VERSION.SDK_INT >= 33)
            intent.getSerializableExtra("previous_activity", PreviousActivity::class.java)
        else
            intent.getSerializableExtra("previous_activity") as? PreviousActivity
        // Without both extras nothing is bound, and the screen closes.
        if (instructionalBundle == null || previousActivity == null) {
            finish()
            return
        }
        isDeviceConnected = intent.getBooleanExtra("is_device_connected", false)

        val videoId = instructionalBundle.videoId
        // A null video id hides the flipper, navigateOutForVideo shows child 0 (a tappable text),
        // and any other case shows child 1 (the embedded player).
        if (videoId == null)
            binding.videoFlipper.visibility = View.GONE
        else if (instructionalBundle.navigateOutForVideo) {
            binding.videoFlipper.displayedChild = 0
            // The id travels on the text view's tag, since the click listener is shared and
            // receives only the clicked view.
            binding.watchVideoTextView.tag = videoId
            binding.watchVideoTextView.setOnClickListener(videoClickListener)
        } else {
            binding.videoFlipper.displayedChild = 1
            // init yt player
            lifecycle.addObserver(binding.ytPlayer)
            binding.ytPlayer.visibility = View.VISIBLE
            // The player library requires automatic initialization to be off before initialize is
            // called manually with custom options.
            binding.ytPlayer.enableAutomaticInitialization = false
            binding.ytPlayer.addFullscreenListener(InstructionsFullscreenListener(this, 0))

            val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build()

            // The true argument lets the player react to network changes on its own.
            binding.ytPlayer.initialize(VideoPlayerListener(this, videoId), true, iFramePlayerOptions)
            lifecycle.addObserver(binding.ytPlayer)
        }

        // build the instructional content
        populateInstructions(binding.topInstructionalLinearLayout, instructionalBundle.topInstructions)
        populateInstructions(binding.bottomInstructionalLinearLayout, instructionalBundle.bottomInstructions)
        binding.ifYouNeedHelpView.bindHelpText(instructionalBundle.adapterName, ScreenType.CONNECTION_INSTRUCTIONS)
        binding.continueButton.setOnTouchListener(instructionsTouchListener)
        // The continue button's handler receives the previous activity through this tag.
        binding.continueButton.tag = previousActivity

        // set the remote control
        if (isDeviceConnected && instructionalBundle.withRemoteControl) {
            // The pad appears only when the device is connected and the bundle sets
            // withRemoteControl; otherwise the container is gone.
            binding.remoteTouchpad.setOnTouchListener(swipeTouchListener)
            binding.selectButton.setOnTouchListener(remoteTouchListener)
            binding.backButton.setOnTouchListener(remoteTouchListener)
            binding.homeButton.setOnTouchListener(remoteTouchListener)
            binding.remoteOuterContainer.visibility = View.VISIBLE
        } else {
            binding.remoteOuterContainer.visibility = View.GONE
        }

        // Ads
        if (BillingManager.getInstance().shouldShowAds() && banner == null) {
            // The ad unit id is read under the key "ADS_banner_learn_more", and the !! throws if
            // no value is stored. Posting runs the banner work on the container's queue, after
            // onCreate returns.
            val bannerAdUnitId = RemoteConfigStore.getString(com.bumptech.glide.f.z(), "ADS_" + "banner_learn_more")!!
            binding.bannerContainer.post(h(9, this, bannerAdUnitId))
        }

        // top bar
        setSupportActionBar(binding.toolbar)
        // The title is blanked because toolbarTitle displays it instead.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // navigationTitle may be a string resource id or a String; any other type leaves the title
        // empty.
        binding.toolbarTitle.text = when (val t = instructionalBundle.navigationTitle) {
            is Int -> getString(t)
            is String -> t
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        if (isDeviceConnected)
            binding.remoteTouchpad.post(InstructionsRunnable(this, 0))
    }

    /**
     * An empty list hides the layout. An Int is read as a string resource id, a String is used as
     * is, and anything else is skipped. For example, [R.string.a, "Plug in", 2.5] adds two labels.
     */
    private fun populateInstructions(
        layout: InstructionalLinearLayout,
        texts: ArrayList<Any>
    ) {
        if (texts.isEmpty()) {
            layout.visibility = View.GONE
            return
        }
        for (i in texts) {
            val label = when (i) {
                is Int -> getString(i)
                is String -> i
                else -> continue
            }
            layout.addLabel(label)
        }
    }

    /** [revealView] under the name the touch pad's handler calls. */
    fun animateViewIn(view: View) = revealView(view)

    /** [launchInstructionsJob] for an arrow key of the touch pad. */
    fun launchInstructionsJob(key: app.remote.RemoteKey) = launchInstructionsJob(RemoteCommand.valueOf(key.name))

    /**
     * The RemoteKey overload above maps keys by enum name, so RemoteCommand.valueOf throws
     * IllegalArgumentException if a key has no matching command.
     */
    fun launchInstructionsJob(remoteCommand: RemoteCommand) {
        lifecycleScope.launch(Dispatchers.Main) {
            sendCommand(remoteCommand)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation closes the screen directly and does not pass through backCallback.
        finish()
        return true
    }

    /**
     * Every reveal appends, so the same tag can appear more than once.
     */
    val animatedTags = ArrayList<String>()
    var touchedView: View? = null
    var touchStartX = 0f
    var touchStartY = 0f
    var isAnimating = true
    /**
     * Property initializers run at construction, so this is set before onCreate attaches it, even
     * though it is declared further down.
     */
    private val remoteTouchListener = ButtonTouchListener(InstructionsCallback(this, 0))

    /** The embedded video player, once it is ready. */
    var youTubePlayer: YouTubePlayer? = null

    /** Sends [command] to the connected TV. */
    private suspend fun sendCommand(command: RemoteCommand) {
        // It is called only from launchInstructionsJob's coroutine, so run executes on the main
        // thread.
        VideoLoadCoroutine(this, command).run()
    }
}
