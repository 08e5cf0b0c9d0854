/*
 * Hosts a settings screen that reads a list of slideshow assets from its arguments, lets the user
 * pick a duration on a seek bar and a resolution, and keeps the confirm button disabled until a
 * resolution arrives. Touch, seek-bar, toolbar and back events go to small helper objects built
 * with this fragment and a mode number, so their behaviour lives in those classes. The
 * ResolutionController reports a choice back through applyResolution, which stores the value
 * before touching the view so that onResume can apply it again. Playback belongs to a
 * PlayerController that is stopped in onStop and released in onDestroy.
 */
package H5

import app.clicks.ClickDispatcher
import app.player.PlayerController
import app.player.PlaybackHost as PlayerListener
import app.slideshow2.SlideshowMusicTrack as AssetInfo
import N5.Resolution
import N5.ResolutionController
import N5.ResolutionHandler
import N5.ResolutionListener
import app.touch.TouchListener
import databinding.FragmentSlideshowSettingsBinding as ControllerVolumeBinding
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import r7.k_2
import choices.ChoiceItem

class PreviewFragment : Fragment(), PlayerListener, ResolutionListener {
    val player = PlayerController(this)

    /** Holds the dialogs shown over the settings: the player's track list. */
    val dialogHolder: PlayerController
        get() = player
    var binding: ControllerVolumeBinding? = null
    var balloon: k_2? = null

    /**
     * Makes this fragment the controller's listener and gives the controller a handler built from
     * the controller itself.
     */
    val resolutionController = ResolutionController().also {
        it.listener = this
        it.handler = ResolutionHandler(it)
    }
    var assetInfo: AssetInfo? = null
    var resolution: Resolution? = null
    var slideshowAssets: ArrayList<*>? = null

    val backCallback = PreviewBackCallback(this, 0)

    val rewindTouchListener = TouchListener(PreviewTouchAction(this, 1))
    val forwardTouchListener = TouchListener(PreviewTouchAction(this, 2))
    val confirmTouchListener = TouchListener(PreviewTouchAction(this, 0))

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = ControllerVolumeBinding.inflate(inflater, viewGroup, false)
        binding = inflate

        arguments?.let {
            // On API 33 and later the typed getSerializable is used, and older versions use the
            // untyped call with a safe cast. A missing or non-list value leaves slideshowAssets
            // null, and onResume then pops the back stack.
            val list = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("slideshow_assets", ArrayList::class.java) else it.getSerializable("slideshow_assets") as? ArrayList<*>
            if (list is ArrayList<*>) {
                slideshowAssets = list
            }
        }

        binding!!.apply {
            confirmButton.setOnTouchListener(confirmTouchListener)
            forwardButton.setOnTouchListener(forwardTouchListener)
            rewindButton.setOnTouchListener(rewindTouchListener)

            previewButton.setOnTouchListener(TouchListener(SharedTouchAction.INSTANCE))
            val seekBarListener = SeekBarListener(this@PreviewFragment, 0)
            durationSeekBar.setOnSeekBarChangeListener(seekBarListener)

            val context = root.context
            (minDurationText as AppCompatTextView).text = "2 ${context.getString(2131886766)}"
            maxDurationText.text = "30 ${context.getString(2131886766)}"

            // The bar runs 0..28 and the labels add 2, so the range shown is 2..30. Progress 6
            // starts the bar at 8. Progress is set before max, while the default max of 100 still
            // allows it.
            durationSeekBar.progress = 6
            durationSeekBar.max = 28

            // Confirm stays dimmed and disabled until applyResolution enables it.
            confirmButton.alpha = 0.5f
            confirmButton.isEnabled = false

            toolbar.setNavigationOnClickListener(ClickDispatcher(this@PreviewFragment, 3))
        }
        if (activity != null) {
            val onBackPressedDispatcher = activity!!.onBackPressedDispatcher
            // With this fragment as the lifecycle owner, the callback is removed when the fragment
            // is destroyed.
            onBackPressedDispatcher.addCallback(this, backCallback)
            backCallback.isEnabled = true
        }
        return binding!!.root
    }

    override fun applyResolution(resolution: Resolution) {
        this.resolution = resolution
        // The resolution is stored before the binding check, so a choice that arrives while the
        // view is gone is still shown by onResume.
        val m0 = this.binding ?: return
        (m0.resolutionText as AppCompatTextView).text = resolution.title
        m0.confirmButton.apply {
            isEnabled = true
            alpha = 1f
        }
    }

    override fun onResume() {
        super.onResume()

        slideshowAssets.run {
            // Without assets there is nothing to set up, so the fragment leaves by popping the
            // back stack.
            if (this == null) activity?.supportFragmentManager?.popBackStack()
            else {
                println("Here!")
                assetInfo?.let { info ->
                    binding?.assetNameText?.text = info.name
                    this@PreviewFragment.assetInfo = info
                }
                resolution?.let { applyResolution(it) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        player.active = false
        // A null token removes every pending callback and message, so no queued player work runs
        // after the stop.
        player.handler.removeCallbacksAndMessages(null)
        player.mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /** A resolution picked in the resolution list. */
    fun onOptionSelected(item: ChoiceItem) {
        // Matches by title and takes the first hit. An unknown title selects nothing.
        val picked = resolutionController.resolutions.firstOrNull { it.title == item.title } ?: return
        resolutionController.select(picked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
