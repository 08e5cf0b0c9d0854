/*
 * Routes seek-bar events to one of two owners, chosen by mode. For a PreviewFragment it shows a
 * balloon above the thumb with the chosen duration. It builds that balloon once, caches it on the
 * fragment, and launches SeekJob when the drag ends. For a TimeView it updates the time label
 * while progress changes and sets the view's running flag during a drag. On release it seeks the
 * view's PlayerController to the bar position in seconds.
 */
package H5

import app.jvm.signature.ConsentRequestCallback
import app.player.PlayerController
import app.timer.TimeView
import android.content.res.Resources
import android.util.TypedValue
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.radius.RadiusLayout
import kotlinx.coroutines.launch
import l8.BalloonUtils
import r7.d
import r7.e_2
import r7.k_2
import r7.l_2
import kotlin.math.roundToInt

// Mode 0 drives the duration bar of a PreviewFragment, any other mode the bar of a TimeView.
class SeekBarListener(val target: Any, val mode: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(bar: SeekBar, i: Int, z: Boolean) {
        when (mode) {
            0 -> {
                val measuredWidth = bar.measuredWidth
                // Before layout the bar has no width and any offset would be wrong, so the event
                // is ignored.
                if (measuredWidth == 0) return

                val b = target as PreviewFragment
                val context = b.context
                if (context != null) {
                    // The balloon is built only when the fragment has none cached. Its sizes are
                    // converted from dp with system metrics, and the result is stored back on the
                    // fragment.
                    val balloon1 = b.balloon ?: run {
                        val builder = e_2(context).apply {
                            k = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).roundToInt()
                            c()
                            a()
                            l = 0.5f
                            this.b(4)
                            r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
                            q = ContextCompat.getColor(context, 2131099802)
                            t = ContextCompat.getColor(context, 2131099803)
                            S = 1
                            v = ResourcesCompat.getFont(context, 2131296259)!!
                            E = E
                        }
                        val balloon = k_2(context, builder)

                        balloon.d.setOnDismissListener(d(balloon, l_2(ConsentRequestCallback(b, 6))))
                        b.balloon = balloon
                        balloon
                    }

                    // The label shows progress plus 2, padded with three spaces on each side, so
                    // progress 6 gives "   8   ".
                    val text = "   ${(bar.progress + 2)}   "

                    // Horizontal offset of the thumb, shifted left by roughly half the label width.
                    val paddingStart = (bar.width - bar.paddingLeft - bar.paddingRight).times(i).div(bar.max)
                        .plus(bar.paddingLeft)
                        .minus((text.length.toFloat().times(2).times(Resources.getSystem().displayMetrics.density)).toInt())

                    // Worked offset: a 600 px bar with 20 px padding on each side, at progress 14
                    // of 28 with density 2, gives 560*14/28 + 20 - 8*2*2 = 268. The integer
                    // division comes after the multiply.
                    BalloonUtils.setText(balloon1, text)

                    // When this flag is false, the content is made transparent before n is called.
                    // RevealBalloonJob then calls o after 100 ms and restores alpha after another
                    // 100 ms. Otherwise o is called directly with the new offset.
                    if (!balloon1.f_2) {
                        (balloon1.c.c as RadiusLayout).alpha = 0f
                        balloon1.n(paddingStart, bar, 0)
                        b.lifecycleScope.launch(block = RevealBalloonJob(balloon1, bar, paddingStart))
                    } else {
                        balloon1.o(bar, paddingStart)
                    }
                }
            }
            else -> {
                val b = target as TimeView
                // The raw progress value goes to TimeView.formatTime to build the label.
                b.binding.timeText.text = TimeView.formatTime(i)
            }
        }
    }

    override fun onStartTrackingTouch(p0: SeekBar) {
        when (mode) {
            0 -> { }
            else -> {
                val b = target as TimeView
                // running stays true for the whole drag and is cleared in onStopTrackingTouch.
                b.running = true
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (mode) {
            0 -> {
                val b = target as PreviewFragment
                // Launched in the fragment's lifecycleScope, so the job is cancelled when the
                // fragment is destroyed.
                b.lifecycleScope.launch(block = SeekJob(b))
            }
            else -> {
                val b = target as TimeView
                val item = b.callback
                // Without a callback no seek happens, but running is still cleared below.
                if (item != null) {
                    val progress = seekBar.progress
                    val player = item as PlayerController
                    // seekSuppressed is raised before seekTo. Progress is in seconds and
                    // MediaPlayer takes milliseconds, so progress 45 seeks to 45000.
                    player.seekSuppressed = true
                    player.mediaPlayer?.seekTo(progress * 1000)
                }
                b.running = false
            }
        }
    }
}
