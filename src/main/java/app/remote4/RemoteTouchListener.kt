/*
 * Handles touches for three parts of the remote page, with the constructor's kind choosing the
 * behaviour. Kind 0 maps a press on the pad to the nearest arrow and sends its key on release;
 * kind 1 toggles play and pause on press; any other kind splits the volume bar into up and down
 * halves. Each branch reads or updates state on the fragment. A branch returns false only when
 * binding is missing; otherwise it consumes the event.
 */
package app.remote4

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import animations.ViewAnimations
import com.bravovik.remoteforsamsung.R
import java.util.Locale
import remote.RemoteKey

/**
 * Touch handling of the remote page: the arrows pad (kind 0), the play button (kind 1)
 * and the volume bar (any other kind)
 */
class RemoteTouchListener(
    private val fragment: RemoteControlFragment,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Returning false when there is no binding lets the event go unconsumed.
                val b = fragment.binding ?: return false
                if (event.action == MotionEvent.ACTION_UP) {
                    val cv = fragment.currentView
                    if (cv != null) {
                        val ct = cv.tag
                        fragment.visibleTags.remove(ct)
                        // Tags must parse as integers: 1 to 4 map to left, up, right and down, and
                        // any other number sends nothing.
                        when (Integer.parseInt(ct.toString())) {
                            1 -> fragment.sendCommand(RemoteKey.LEFT)
                            2 -> fragment.sendCommand(RemoteKey.UP)
                            3 -> fragment.sendCommand(RemoteKey.RIGHT)
                            4 -> fragment.sendCommand(RemoteKey.DOWN)
                        }
                        ViewAnimations.animateOut(cv, 300L, null, 0, 6)
                    }
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    val ty = event.y
                    val tx = event.x
                    val leftToTop = b.leftIV
                    val topIV = b.upIV
                    val rightIV = b.rightIV
                    val botIV = b.downIV
                    // The thresholds split the pad into quadrants, then the nearer edge wins. For
                    // example, top-left with tx=30, ty=50 gives left because 30 < 50.
                    if (tx < fragment.thresholdX) {
                        if (ty < fragment.thresholdY) {
                            if (tx < ty) fragment.showButton(leftToTop)
                            else fragment.showButton(topIV)
                        } else {
                            // In the lower half, the distance to the bottom is measuredHeight -
                            // ty. With height 400, tx=30, ty=380, the test is 30 < 20, which
                            // fails, so down is shown.
                            if (tx < v.measuredHeight - ty) fragment.showButton(leftToTop)
                            else fragment.showButton(botIV)
                        }
                    } else {
                        if (ty < fragment.thresholdY) {
                            // The right side measures from the right edge with measuredWidth - tx;
                            // on a tie, up or down wins because the comparison is strict.
                            if (v.measuredWidth - tx < ty) fragment.showButton(rightIV)
                            else fragment.showButton(topIV)
                        } else {
                            if (v.measuredWidth - tx < v.measuredHeight - ty) fragment.showButton(rightIV)
                            else fragment.showButton(botIV)
                        }
                    }
                }
                return true
            }

            1 -> {
                // play/pause button
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val ctx = fragment.context
                    // Without a context the press is consumed, but playing stays unchanged and no
                    // key is sent.
                    if (ctx == null) return true
                    val resId: Int
                    // The key sent reverses the state before the toggle, and the icon shows the
                    // next action.
                    if (fragment.playing) { fragment.sendCommand(RemoteKey.PAUSE); resId = R.drawable.ic_av_play_2 }
                    else { fragment.sendCommand(RemoteKey.PLAY); resId = R.drawable.ic_av_pause_2 }
                    // The flip happens before the binding check, so state and key stay in step
                    // even when the icon cannot be updated.
                    fragment.playing = !fragment.playing
                    val b = fragment.binding ?: return true
                    ViewAnimations.animateOut(b.vcrPlayContainer, 300L, {
                        b.vcrPlayContainer.setImageDrawable(ContextCompat.getDrawable(ctx, resId))
                    }, 0, 4)
                }
                return true
            }

            else -> {
                // volume bar: the half that was touched decides between volume up and down
                val b = fragment.binding ?: return false
                // The comparison uses half the measured width: with width 300, x=100 falls in the
                // first half. A layout direction other than 0 (right-to-left) makes that half
                // volume up; left-to-right makes it volume down.
                if (event.x.toDouble() < v.measuredWidth * 0.5) {
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) {
                        fragment.handleVolumeTouch(event, b.volUpIV, RemoteKey.VOLUP)
                    } else {
                        fragment.handleVolumeTouch(event, b.volDownIV, RemoteKey.VOLDOWN)
                    }
                } else {
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) != 0) {
                        fragment.handleVolumeTouch(event, b.volDownIV, RemoteKey.VOLDOWN)
                    } else {
                        fragment.handleVolumeTouch(event, b.volUpIV, RemoteKey.VOLUP)
                    }
                }
                // Returning true on ACTION_DOWN keeps the later events of the gesture, including
                // ACTION_UP, coming to this listener.
                return true
            }
        }
    }
}
