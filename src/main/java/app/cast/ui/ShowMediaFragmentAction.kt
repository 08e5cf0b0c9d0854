/*
 * Runs when the top-bar animation ends and opens the next screen for picked media. Kind 0 stores
 * the assets under "media_assets" and shows MediaPreviewFragment. Any other kind stores them under
 * "slideshow_assets" and shows PreviewFragment. Both replace the nav_host content with tag
 * "curr_frag" and add a back-stack entry, with slide animations mirrored for right-to-left
 * layouts.
 */
package app.cast.ui

import android.os.Bundle
import android.view.View
import app.ads2.MainActivity
import app.cast.host.CastSession
import app.cast.media.PickedMedia
import H5.PreviewFragment
import app.util.action.DismissCallback
import app.video.player.MediaPreviewFragment
import com.bravovik.remoteforsamsung.R

internal class ShowMediaFragmentAction(
    private val fragment: CastFragment,
    private val assets: ArrayList<PickedMedia>,
    private val kind: Int,
) : DismissCallback {
    override fun invoke() {
        val activity = fragment.activity ?: return
        val activity2 = fragment.activity
        // Returns when the activity is not a CastSession; otherwise it is cast to MainActivity.
        val session = if (activity2 is CastSession) activity2 else null ?: return
        val mainActivity = session as MainActivity
        MainActivity.isOnMainScreen = false
        mainActivity.prepareForNavigation()
        val args = Bundle()
        when (kind) {
            0 -> {
                args.putSerializable("media_assets", assets)
            }
            else -> {
                args.putSerializable("slideshow_assets", assets)
            }
        }
        // In a right-to-left layout the new screen slides in from the left and going back reverses
        // it; in left-to-right it slides in from the right.
        val playNext = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val enterOpen = if (playNext) R.anim.slide_in_left else R.anim.slide_in_right
        val exitOpen = if (playNext) R.anim.slide_out_right else R.anim.slide_out_left
        val enterClose = if (playNext) R.anim.slide_in_right else R.anim.slide_in_left
        val exitClose = if (playNext) R.anim.slide_out_left else R.anim.slide_out_right
        // Replace swaps out the cast screen, and each kind uses its own back-stack name so back
        // navigation returns to this screen.
        val tx = activity.supportFragmentManager.beginTransaction()
        tx.setCustomAnimations(enterOpen, exitOpen, enterClose, exitClose)
        when (kind) {
            0 -> {
                tx.replace(R.id.nav_host, MediaPreviewFragment::class.java, args, "curr_frag")
                tx.addToBackStack("media_cast_fragment")
            }
            else -> {
                tx.replace(R.id.nav_host, PreviewFragment::class.java, args, "curr_frag")
                tx.addToBackStack("slideshow_settings_fragment")
            }
        }
        tx.commit()
    }
}
