/*
 * Gives typed access to the connection instructions screen: a toolbar with back button and title,
 * two instruction lists above and below, a flipper that switches the video area, and an embedded
 * video player with a full-screen frame. It also covers a help box, a continue button, a banner
 * slot and a small remote with a touch pad, select and home buttons and four direction arrows.
 * bind casts the root to ConstraintLayout and resolves all 21 child views with requireView, so a
 * binding is built only when every view exists. A missing view fails with its resource name. Two
 * getters give the banner slot and the touch pad the names other callers use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout
import com.bravovik.remoteforsamsung.viewsused.IfYouNeedHelpView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * View binding of layout cabinet_instructions_new_is: the connection instructions with their
 * video, steps, help box, mini remote and banner slot.
 */
class CabinetInstructionsNewIsBinding(
    private val rootView: ConstraintLayout,
    val backButton: AppCompatImageView,
    val bannerContainer: FrameLayout,
    val bottomInstructionalLinearLayout: InstructionalLinearLayout,
    val continueButton: AppCompatTextView,
    val fullscreenContainer: FrameLayout,
    val homeButton: AppCompatImageView,
    val ifYouNeedHelpView: IfYouNeedHelpView,
    val mainContent: ConstraintLayout,
    val remoteOuterContainer: ConstraintLayout,
    val remoteTouchpad: View,
    val selectButton: AppCompatImageView,
    val toolbar: Toolbar,
    val toolbarTitle: AppCompatTextView,
    val topInstructionalLinearLayout: InstructionalLinearLayout,
    val videoFlipper: ViewFlipper,
    val watchVideoTextView: AppCompatTextView,
    val ytPlayer: YouTubePlayerView,
    val leftIV: AppCompatImageView,
    val upIV: AppCompatImageView,
    val rightIV: AppCompatImageView,
    val downIV: AppCompatImageView
) : ViewBinding {
    /** The banner slot. */
    val adsContainer: FrameLayout get() = bannerContainer

    /** The touch pad of the mini remote. */
    val touchArea: View get() = remoteTouchpad

    /**
     * Returns the root passed to bind; mainContent and remoteOuterContainer are views found under
     * it, not aliases of it.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CabinetInstructionsNewIsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CabinetInstructionsNewIsBinding {
            // Attach false keeps the inflater returning the layout root; attaching follows only on
            // request and with a non-null parent.
            val view = inflater.inflate(R.layout.cabinet_instructions_new_is, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments follow the constructor's order: alphabetical for the first seventeen views,
         * then left, up, right, down for the arrows. A new view must go in the same place in both
         * lists. Because the arguments are positional, swapping two views of the same type, such
         * as leftIV and upIV, still compiles.
         */
        @JvmStatic
        fun bind(view: View): CabinetInstructionsNewIsBinding = CabinetInstructionsNewIsBinding(
            view as ConstraintLayout,
            view.requireView(R.id.backButton),
            view.requireView(R.id.bannerContainer),
            view.requireView(R.id.bottomInstructionalLinearLayout),
            view.requireView(R.id.continueButton),
            view.requireView(R.id.fullscreenContainer),
            view.requireView(R.id.homeButton),
            view.requireView(R.id.ifYouNeedHelpView),
            view.requireView(R.id.mainContent),
            view.requireView(R.id.remoteOuterContainer),
            view.requireView(R.id.remoteTouchpad),
            view.requireView(R.id.selectButton),
            view.requireView(R.id.toolbar),
            view.requireView(R.id.toolbarTitle),
            view.requireView(R.id.topInstructionalLinearLayout),
            view.requireView(R.id.videoFlipper),
            view.requireView(R.id.watchVideoTextView),
            view.requireView(R.id.ytPlayer),
            view.requireView(R.id.leftIV),
            view.requireView(R.id.upIV),
            view.requireView(R.id.rightIV),
            view.requireView(R.id.downIV)
        )
    }
}
