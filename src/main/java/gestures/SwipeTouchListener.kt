package gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import remote.RemoteCommand
import kotlin.math.abs

/**
 * A touch pad: a swipe sends the matching arrow key, a tap sends select. Kind 4: the pad of the
 * instructions' mini remote.
 */
class SwipeTouchListener(private val owner: Any, private val kind: Int) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                val slop = view.resources.displayMetrics.density * 30
                val command = when {
                    abs(dx) < slop && abs(dy) < slop -> RemoteCommand.SELECT
                    abs(dx) > abs(dy) -> if (dx > 0) RemoteCommand.RIGHT else RemoteCommand.LEFT
                    else -> if (dy > 0) RemoteCommand.DOWN else RemoteCommand.UP
                }
                when (kind) {
                    4 -> (owner as InstructionsActivityNew).launchInstructionsJob(command)
                }
            }
        }
        return true
    }
}
