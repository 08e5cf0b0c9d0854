/*
 * Reads the state PreviewFragment holds (assets, resolution, binding, player) only when tapped.
 * The kind fixed at construction picks the branch for the listener's whole life. Kind 0 builds a
 * SlideshowSpec and pushes SlideshowCastFragment, and every other kind seeks the fragment's
 * MediaPlayer.
 */
package H5

import android.os.Bundle
import android.view.View
import app.slideshow.SlideshowCastFragment
import app.slideshow.SlideshowSpec
import com.bravovik.remoteforsamsung.R

/**
 * Buttons of the slideshow settings: 0 confirms and opens the slideshow cast, 1 and 2 move the music
 * preview back and forward by ten seconds.
 */
class PreviewTouchAction(private val fragment: PreviewFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // If assets, resolution or binding are not set yet, or the fragment has no
                // activity, the tap does nothing.
                val media = fragment.slideshowAssets ?: return Unit
                val resolution = fragment.resolution ?: return Unit
                val binding = fragment.binding ?: return Unit
                val activity = fragment.activity ?: return Unit
                // The slide duration is the bar progress plus 2, so progress 0 gives 2 and
                // progress 3 gives 5.
                val spec = SlideshowSpec(
                    ArrayList(media),
                    binding.durationSeekBar.progress + 2,
                    resolution,
                    fragment.assetInfo,
                )
                val args = Bundle()
                args.putSerializable("slideshow_cast_package", spec)
                // The back stack entry lets back return from the cast page to these settings.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, SlideshowCastFragment::class.java, args, "curr_frag")
                    .addToBackStack("slideshow_cast_fragment")
                    .commit()
            }
            else -> {
                val player = fragment.player.mediaPlayer ?: return Unit
                // Kind 1 rewinds and any other non-zero kind moves forward.
                val step = if (kind == 1) -10000 else 10000
                // coerceIn keeps the target within 0..duration, so rewinding from 4000 ms seeks to
                // 0, not -6000.
                player.seekTo((player.currentPosition + step).coerceIn(0, player.duration))
            }
        }
        return Unit
    }
}
