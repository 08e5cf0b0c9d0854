/*
 * Collects an IP address for connecting to a TV by hand. A SelectionState is read from the
 * "manual_connection_bundle" intent extra, and the screen closes at once without it; its items and
 * names become labels, and its iconRes, if set, is a raw video played by an ExoPlayer. The IP
 * field is prefilled with the Wi-Fi network prefix, and the keyboard's Done action launches
 * ConnectManualDeviceJob with the typed text. The player is built in onResume and released and
 * cleared in onStop. enterFullScreen and exitFullScreen move the player view between two
 * containers and keep isFullScreen up to date, which the back callback reads so that back leaves
 * full screen before it leaves the screen.
 */
package com.bravovik.remoteforsamsung.vellator

import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.c_2
import com.bumptech.glide.f
import databinding.ActivityManualConnectionBinding
import app.dialog.BaseDialogLayout
import ui.helpers.IssueType
import app.vellator.IpAddressInputFilter
import app.vellator.ConnectManualDeviceJob
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.model.SelectionState
import app.util6.getLocalIpAddress
import orientation.BaseToolbarActivity
import app.remote.PrefsHelper
import app.touch.TouchListener
import app.helpers.CloseableUtils

class VellaTorActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityManualConnectionBinding
    private var player: ExoPlayer? = null
    /**
     * Written only by enterFullScreen and exitFullScreen; backCallback reads it to choose between
     * leaving full screen and finishing.
     */
    private var isFullScreen: Boolean = false

    /**
     * Created enabled, so it handles every back press while the activity lives instead of the
     * default behaviour.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                finish()
            }
        }
    }

    // hide the keyboard when tapping outside the ip field
    private val touchListener = TouchListener({
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.ipET.windowToken, 0)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityManualConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val props = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("manual_connection_bundle", SelectionState::class.java)
        } else {
            intent.getSerializableExtra("manual_connection_bundle") as? SelectionState
        }

        if (props == null) {
            finish()
            return
        }

        // add labels
        val labelsLayout = binding.labelsLayout
        // items are cast to String and names to Int string resource ids, so an element of another
        // type throws ClassCastException; item labels are added before name labels.
        props.items?.forEach { label ->
            labelsLayout.addLabel(label as String)
        }
        props.names?.forEach { labelRes ->
            val label = labelsLayout.context.getString(labelRes as Int)
            labelsLayout.addLabel(label)
        }

        // edit text settings
        binding.ipET.apply {
            filters = arrayOf<InputFilter>(IpAddressInputFilter())
            imeOptions = EditorInfo.IME_ACTION_DONE
            setLines(1)
        }
        // Done on the keyboard is the connect action: it opens the connection to the typed address.
        binding.ipET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                connectToTypedAddress()
            }
            // Only Done is reported as handled; other actions fall through to the default
            // handling.
            actionId == EditorInfo.IME_ACTION_DONE
        }

        // add current wifi ip as a suffix
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // The prefix is offered only when the active network has Wi-Fi transport and a local
        // address is found.
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            getLocalIpAddress()?.let {
                // this will lead to something like "1.2.3." where the rest needs to be entered by the user
                val ip = it.substringBeforeLast(".", it) + "."
                binding.ipET.setText(ip)
            }
        }

        val type = IssueType.MANUAL_IP
        binding.ifYouNeedHelpView.bindHelpText("SamsungAdapter", type)

        binding.mainLayout.setOnTouchListener(touchListener)

        // ads settings
        val isShowAdsByPrefs = CloseableUtils.getInstance().isAdsEnabled()
        if (isShowAdsByPrefs) {
            // Reads the same "ADS_banner_learn_more" key as the learn-more screen; the !! throws
            // if PrefsHelper returns null.
            val adId = PrefsHelper.getString(f.z(), "ADS_" + "banner_learn_more")!!
            c_2.o(
                this, binding.adsContainer, adId, null,
                2131165265
            )
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        onBackPressedDispatcher.addCallback(backCallback)
    }

    /** Opens the connection screen for the address in the IP field. */
    fun connectToTypedAddress() {
        // The text is read once, when Done is pressed, and wrapped in a Ref.ObjectRef to match the
        // job's constructor.
        val ipAddress = Ref.ObjectRef<String>().apply { element = binding.ipET.text.toString() }
        // lifecycleScope ties the job to this activity, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ConnectManualDeviceJob(ipAddress, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onResume() {
        super.onResume()

        // accept new props, if exits
        val props = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("manual_connection_bundle", SelectionState::class.java)
        } else {
            intent.getSerializableExtra("manual_connection_bundle") as? SelectionState
        } ?: return

        // onStop clears player, so a new player is built on each resume after a stop; the null
        // check avoids a second player when none was cleared.
        if (player == null) {
            val iconRes = props.iconRes
            if (iconRes == null) {
                // No iconRes means there is no video, so the whole normal player container is
                // hidden.
                binding.exoPlayerNormalContainer.visibility = View.GONE
            } else {
                binding.exoPlayerNormalContainer.visibility = View.VISIBLE
                binding.playerView.setFullscreenButtonClickListener(
                    PlayerView.FullscreenButtonClickListener { isFullScreen ->
                        if (isFullScreen) {
                            enterFullScreen()
                        } else {
                            exitFullScreen()
                        }
                    }
                )


                val newPlayer = ExoPlayer.Builder(this).build()
                val playerView = binding.playerView
                playerView.player = newPlayer

                // iconRes is used as a raw resource id and turned into a URI that ExoPlayer can
                // load.
                val rawVideoUri = RawResourceDataSource.buildRawResourceUri(iconRes)
                val rawVideoMediaItem = MediaItem.fromUri(rawVideoUri)

                newPlayer.setMediaItem(rawVideoMediaItem)
                newPlayer.prepare()
                newPlayer.playWhenReady = true

                player = newPlayer
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // Going through the dispatcher lets backCallback leave full screen first instead of
        // finishing straight away.
        onBackPressedDispatcher.onBackPressed()
        return true
    }


    override fun onStop() {
        super.onStop()
        player?.stop()
        // Releasing and setting player to null together lets onResume know it must build a fresh
        // player.
        player?.release()
        player = null
    }

    //region MediaController.Callback
    override fun onPlayerExpanded() {
        enterFullScreen()
    }

    override fun onPlayerCollapsed() {
        exitFullScreen()
    }

    override fun onPlayerReset() {
        exitFullScreen()
    }
    //endregion

    //region MediaController
    override fun onPlayerStateChanged(state: Int) {
        // Returns silently when no BaseDialogLayout carries tag 3035; state is compared with the
        // Configuration orientation constants, and any other value is ignored.
        val dialogLayout = binding.root.findViewWithTag<BaseDialogLayout>(3035) ?: return
        when (state) {
            Configuration.ORIENTATION_PORTRAIT -> {
                dialogLayout.applyPortraitLayout()
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                dialogLayout.applyLandscapeLayout()
            }
        }
    }

    //endregion

    override fun onFullScreenRequested() {
        enterFullScreen()
    }

    fun enterFullScreen() {
        moveePlayerTo(binding.exoPlayerFullScreenContainer)

        val layoutParams = binding.playerView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerView.layoutParams = layoutParams

        binding.exoPlayerFullScreenContainer.visibility = View.VISIBLE
        supportActionBar?.hide()
        // FIT keeps the video's aspect ratio inside the full-screen area.
        binding.playerView.resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_FIT

        isFullScreen = true
    }

    fun exitFullScreen() {
        moveePlayerTo(binding.exoPlayerNormalContainer)

        val layoutParams = binding.playerView.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerView.layoutParams = layoutParams

        binding.exoPlayerFullScreenContainer.visibility = View.GONE
        supportActionBar?.show()
        // FILL stretches the video to the normal container's bounds, ignoring its aspect ratio.
        binding.playerView.resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_FILL

        isFullScreen = false
    }

    fun moveePlayerTo(targetContainer: ViewGroup) {
        val currentParent = binding.playerView.parent as? ViewGroup
        // A view that has a parent can't be added to another ViewGroup, so it is detached first;
        // when it already sits in the target, it is removed and added back.
        currentParent?.removeView(binding.playerView)
        targetContainer.addView(binding.playerView)
    }

    companion object {
        /** The largest value of one address block. */
        const val DEFAULT_NUMBER = 255
    }
}
