/*
 * Reacts to layout changes for one of three targets, chosen by kind. Kind 0 fades a
 * DialogCallbacks owner's mini player with the watched view's height. Kind 1 posts a
 * DispatchRunnable for a CarouselLayoutManager after any bound changes. Any other kind rescales a
 * MediaPreviewFragment when its height changes. The target must match the kind, or the cast
 * throws.
 */
package app.player

import android.view.View
import app.video.player.MediaPreviewFragment
import com.google.android.material.carousel.CarouselLayoutManager
import app.cast.media.DispatchRunnable

// One listener class serving several owners; kind selects which behaviour runs.
class LayoutChangeListener(
    val target: Any,
    val kind: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                val dialogCallbacks = target as DialogCallbacks
                val currentHeight = bottom - top
                val oldHeight = oldBottom - oldTop
                if (currentHeight != oldHeight) {
                    val playerView = dialogCallbacks.owner?.findPlayerView()
                    // Nothing happens when there is no owner or no mini player is shown.
                    playerView?.let { view ->
                        val (dialogHeight, dialogTopOffset) = view.height.toFloat() to currentHeight.toFloat()
                        // Alpha is the watched view's new height divided by the mini player's
                        // height, capped at 1. For example, 150 against 300 gives 0.5, and 400
                        // against 300 gives 1.
                        if (dialogTopOffset > dialogHeight) view.alpha =
                            1.0f else view.alpha = dialogTopOffset / dialogHeight
                    }
                }
            }
            1 -> {
                val carouselLayoutManager = target as CarouselLayoutManager
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    val carouselRunnable = DispatchRunnable(
                        carouselLayoutManager,
                        6
                    )
                    // Posting defers the runnable until after the current layout pass. v must not
                    // be null here, or the !! throws.
                    v!!.post(carouselRunnable)
                }
            }
            else -> {
                val fragment = target as MediaPreviewFragment
                val newHeight = bottom - top
                val oldHeight = oldBottom - oldTop
                if (newHeight != oldHeight) {
                    fragment.fitPreviewScale()
                }
            }
        }
    }
}
