/*
 * Builds the screen for casting a slideshow and wires its controls to the TV. When onDisconnected
 * runs, it reads a SlideshowSpec from the arguments and shows a downloading state. It then starts
 * preparing a temp slideshow file on the IO dispatcher and shows the first picked media, darkened,
 * as a preview. The stop, next, pause and back buttons all go through handleTouch, which animates
 * the press and sends one RemoteKey through the companion's sendButtonCommand on release. The
 * binding exists only between onCreateView and onDestroyView, so every view access is
 * null-checked.
 */
package app.slideshow

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bravovik.remoteforsamsung.R
import app.action.ActionMessage as SendKeyAction
import app.anim.fadeIn
import app.anim.fadeOut
import databinding.FragmentSlideshowCastBinding as BankVolumeBinding
import app.cast.media.CastFragment
import app.cast.media.PickedMedia
import app.command.CommandType as ClickType
import video.slideshow.EncodeState
import video.slideshow.SlideshowConfigurations
import app.image.ImageTransformation
import app.remote.RemoteKey
import app.touch.TouchListener
import effects.animatePressed as animatePress
import effects.animateReleased as animateRelease
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * SlideshowCastFragment casts a slideshow built from the picked media.
 *
 * It shows a darkened preview of the first picked item, prepares the slideshow file in the
 * background and offers touch controls that send remote keys to the TV.
 */
class SlideshowCastFragment : CastFragment() {

    //region ------------------ VARIABLES ---------------------------------
    var binding: BankVolumeBinding? = null
    /**
     * Starts with fresh SlideshowConfigurations, and onStop resets this state each time the
     * fragment stops.
     */
    val slideshowState: EncodeState = EncodeState().apply {
        configurations = SlideshowConfigurations()
    }

    var tempFile: File? = null
    var downloadProgress: Float = 0f
    //endregion

    //region ------------------ LIFECYCLE ---------------------------------
    override val rootLayout: ConstraintLayout?
        get() = binding?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding stays set until onDestroyView clears it, and rootLayout reads its root.
        return BankVolumeBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stopPreview only posts a coroutine, so it reads the binding later, when that coroutine
        // runs.
        stopPreview(this)
        binding = null
    }

    override fun onStop() {
        super.onStop()
        slideshowState.reset()
        // If a progress dialog exists, it is handed the done_ text wrapped in an Exception through
        // its showError.
        progressDialog?.showError(Exception(getString(R.string.done_)))
    }
    //endregion

    //region ------------------ CONNECTION ---------------------------------
    override fun onDisconnected() {
        // On API 33 and above the typed getSerializable overload is used; older versions use the
        // untyped call with a safe cast, so a value of another type becomes null.
        val slideshowPack = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("slideshow_cast_package", SlideshowSpec::class.java)
            } else {
                arguments.getSerializable("slideshow_cast_package") as? SlideshowSpec
            }
        }
        val files = slideshowPack?.media
        // Without a spec or with no media there is nothing to cast, so the screen is left before
        // any view or file setup.
        if (slideshowPack == null || files.isNullOrEmpty()) {
            goBack()
            return
        }

        // Setup Preview
        lifecycleScope.launch(Dispatchers.Main) { showDownloading() }
        binding?.apply {
            // also prepare the media for casting
            context?.let { context ->
                val file = File(context.filesDir, "cast/slideshow/temp_slideshow_file.mp4")
                // The path is fixed under filesDir, so a file left by an earlier run is removed
                // before its folder is ensured and the new one is written.
                file.delete() // remove any temp file first
                file.parentFile?.mkdirs()
                // downloadCoroutine receives the spec, context, this fragment and the target file,
                // and runs off the main thread.
                lifecycleScope.launch(Dispatchers.IO) { downloadCoroutine(slideshowPack, context, this@SlideshowCastFragment, file) }
            }
            // darken the preview image
            previewIv.colorFilter = PorterDuffColorFilter(Color.argb(255, (255 * 0.65f).toInt(), (255 * 0.65f).toInt(), (255 * 0.65f).toInt()), PorterDuff.Mode.MULTIPLY);
            // first() cannot fail here because the list was checked non-empty above, but the cast
            // throws if the item is not a PickedMedia.
            val media = files.first() as PickedMedia
            val requestOptions = RequestOptions()
                .transform(ImageTransformation())
            Glide.with(previewIv).asDrawable().apply(requestOptions).load(media.uriString).into(previewIv)
            previewBtn.setOnTouchListener(previewTouchListener)
            stopBtn.setOnTouchListener(stopTouchHelper)
            nextBtn.setOnTouchListener(nextTouchHelper)
            pauseBtn.setOnTouchListener(pauseTouchHelper)
            backBtn.setOnTouchListener(backTouchHelper)
            toolbar.setNavigationOnClickListener { goBack() }
            // The round pad gets a ViewTouchDispatcher created with this fragment and 0.
            roundView.setOnTouchListener(ViewTouchDispatcher(this@SlideshowCastFragment, 0))
        }
    }
    //endregion

    //region ------------------ STATIC ---------------------------------
    companion object {

        @JvmStatic
        fun sendButtonCommand(fragment: SlideshowCastFragment, key: RemoteKey) {
            // If no listener is attached, the key is silently dropped.
            fragment.listener?.apply {
                sendAction(SendKeyAction(key), ClickType.NORMAL_BUTTON, null)
            }
        }

        @JvmStatic
        fun stopPreview(fragment: SlideshowCastFragment) {
            // Runs on Main and checks the binding when the coroutine executes, so it does nothing
            // once the view is gone.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.binding?.apply {
                    downloadProgressBar.visibility = View.GONE
                    previewBtn.visibility = View.GONE
                }
            }
        }
    }
    //endregion

    //region ------------------ CLICK LISTENERS ---------------------------------
    val stopTouchHelper = View.OnTouchListener { view, event -> handleTouch(event, view, RemoteKey.KEY_REFRESH); true }
    /**
     * Each handler returns true to consume the whole gesture, which is what lets the ACTION_UP
     * that sends the key reach it.
     */
    val nextTouchHelper = View.OnTouchListener { view, event -> handleTouch(event, view, RemoteKey.KEY_RIGHT); true }
    val pauseTouchHelper = View.OnTouchListener { view, event -> handleTouch(event, view, RemoteKey.KEY_PLAY); true }
    val backTouchHelper = View.OnTouchListener { view, event -> handleTouch(event, view, RemoteKey.KEY_LEFT); true }
    val previewTouchListener = SlideshowTouchListener(this, 0)
    //endregion

    //region ------------------ HELPERS ---------------------------------
    fun handleTouch(event: MotionEvent, view: View, key: RemoteKey) {
        // Only down and up are acted on, so a single tap sends exactly one key, on release; moves
        // and other actions are ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animatePress()
            MotionEvent.ACTION_UP -> {
                view.animateRelease()
                sendButtonCommand(this, key)
            }
        }
    }
    //endregion

    /** A press on the volume pad: the half touched sends its key. */
    fun onVolumeTouch(event: MotionEvent, view: View, key: RemoteKey) = handleTouch(event, view, key)

    //region ------------------ BACKGROUND ---------------------------------
    fun showDownloading() {
        // Does nothing when there is no view, for example after onDestroyView.
        binding?.apply {
            downloadTv.setText(R.string.moving_files_to_cast_node)
            downloadProgressBar.fadeIn()
            downloadIv.fadeOut()
        }
    }

    fun showError(e: Throwable) {
        // Can be called from any thread, since the error display is moved onto the main
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Main) { showErrorCoroutine(e) }
    }
    //endregion
}
