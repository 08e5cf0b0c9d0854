/*
 * Hosts the cast screen with buttons for documents, gallery and slideshow. Touch listeners open
 * pickers through the fragment's result launchers, and results are parked in fileItems,
 * galleryItems or slideshowItems. onResume consumes whichever one is set by animating the top bar
 * with an action that opens the next screen. If nothing was picked, it runs DelayedHideCoroutine
 * instead. clickBlocked is shared with the click listeners to stop repeated launches and is reset
 * on every resume.
 */
package app.cast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads2.MainActivity
import app.cast.host.CastHost
import app.cast.media.DocumentAsset
import app.cast.media.PickedMedia
import app.cast.model.CastMode
import app.removeads.purchase.AnimationEndCallback
import app.touch.TouchListener
import app.util.action.DismissCallback
import app.dispatch.PendingAction
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.topbar.TopBarView
import databinding.FragmentCastBinding as CastFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CastFragment : Fragment(), CastHost {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CastFragmentBinding? = null

    // ----- CastHost impl -----
    override val mode: CastMode = CastMode.CAST

    // Set while a picker is being opened so repeated taps launch nothing
    var clickBlocked: Boolean = false

    // ----- lifecycle -----
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = CastFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        // Each red dot follows the value read for its key, which CastButtonClickListener sets to
        // false when that button is tapped.
        binding.typeFileButtonCircle.visibility =
            if (f.z().a("red_dot_cast_file_button", true)) View.VISIBLE else View.GONE
        binding.castGalleryButton.visibility =
            if (f.z().a("red_dot_cast_gallery_button", true)) View.VISIBLE else View.GONE
        binding.castSlideshowButton.visibility =
            if (f.z().a("red_dot_cast_slideshow_button", true)) View.VISIBLE else View.GONE

        // chooseType maps to kind 0 (documents), castGallery to 1 (gallery) and castSlideshow to 2
        // (image chooser).
        binding.chooseType.setOnTouchListener(fileTouch)
        binding.castGallery.setOnTouchListener(galleryTouch)
        binding.castSlideshow.setOnTouchListener(slideshowTouch)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from a picker, re-enables the buttons.
        clickBlocked = false
        // At most one result is consumed per resume, checked in the order file, gallery,
        // slideshow. Each is nulled after being captured in its action so a later resume does not
        // replay it. For example, a gallery pick of 3 items becomes ShowMediaFragmentAction kind 0
        // with those 3 items.
        if (fileItems != null) {
            animateTopBar(true, PendingAction(16, this, fileItems!!))
            fileItems = null
        } else if (galleryItems != null) {
            animateTopBar(true, ShowMediaFragmentAction(this, galleryItems!!, 0))
            galleryItems = null
        } else if (slideshowItems != null) {
            animateTopBar(true, ShowMediaFragmentAction(this, slideshowItems!!, 1))
            slideshowItems = null
        } else {
            // With nothing picked, this waits 250 ms on the main dispatcher, then calls
            // animateTopBar with false.
            lifecycleScope.launch(Dispatchers.Main) {
                DelayedHideCoroutine(this@CastFragment).run()
            }
        }
    }

    // ----- Activity-result callbacks (kept on Fragment) -----
    var galleryItems: ArrayList<PickedMedia>? = null
    var slideshowItems: ArrayList<PickedMedia>? = null
    var fileItems: DocumentAsset? = null

    /**
     * Registered as property initializers, so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    val slideshowLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )

    val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 2)
    )

    // ----- Touch listeners -----
    private val fileTouch = TouchListener(CastButtonClickListener(this, 0))
    private val slideshowTouch = TouchListener(CastButtonClickListener(this, 2))
    private val galleryTouch = TouchListener(CastButtonClickListener(this, 1))

    // ----- TopBar animation -----
    fun animateTopBar(view: Boolean, onEnd: DismissCallback) {
        // When this lookup or the top bar is null, nothing animates and onEnd is never called, so
        // a pending picked item is not shown.
        val session = androidx.recyclerview.widget.a.a(this) ?: return
        val topBar = (session as MainActivity).requireBinding().topBar as TopBarView?
        topBar?.animateHide(view, 350L, AnimationEndCallback({ onEnd() }, 2))
    }

    // ----- CastHost overrides -----
    override fun isFullScreen(): Boolean = false
    override fun showsTopBar(): Boolean = true
    override fun onScreenShown() {}
    override fun onScreenHidden() {}
    override fun navigateBack() {
        androidx.recyclerview.widget.a.b(this)
    }
}
