/*
 * Turns raw touches on this layout into remote-control gestures and hands them to the callback. A
 * press arms a tap and schedules a long-press task. Movement past 30 px cancels both. Each 180 px
 * of travel from the last anchor emits a swipe for one finger, or a scroll command for two or
 * more. Lifting the first finger ends the gesture, and if it is still within 30 px of the press
 * point a tap carrying the pointer count is sent. The callback must also implement
 * TouchPadListener, because every dispatch casts it to that type and the cast throws otherwise.
 */
package com.bravovik.remoteforsamsung.onlinecontainer.features.touchpad

import input.SwipeDirection
import app.topstrip.ui2.TouchPadListener
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.instructions.TaskRunnable
import command.CommandType as EventType
import touchpad.TouchPadCallback
import app.action.TouchMoveEvent
import app.action.TouchTapEvent
import kotlin.math.abs

class TouchPadSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Zero, used only as the starting value of the touch coordinates.
         */
        const val DEFAULT_VALUE = 0
    }

    var callback: TouchPadCallback? = null
        /**
         * The setter gets its own JVM name because the generated property setter would otherwise
         * clash with the explicit setCallback(TouchPadCallback?) below.
         */
        @JvmName("assignCallback") set

    /** Sets the page that takes the gestures. */
    fun setCallback(callback: TouchPadCallback?) {
        this.callback = callback
    }

    /** The page that takes the gestures, under the name the long press uses. */
    val touchListener: TouchPadCallback? get() = callback

    /** Set when a long press was sent as a tap. */
    var isTapped = false
    /**
     * Position of the press, compared at lift-up to decide whether the finger stayed close enough
     * for a tap.
     */
    private var downX = DEFAULT_VALUE.toFloat()
    private var downY = DEFAULT_VALUE.toFloat()
    /**
     * Anchor for swipe distance: it moves to the current point only when a swipe or scroll fires,
     * so the next one needs another full threshold of travel from there.
     */
    private var lastX = DEFAULT_VALUE.toFloat()
    private var lastY = DEFAULT_VALUE.toFloat()
    /**
     * Time of the latest press, so at lift-up the difference to now is how long the finger stayed
     * down.
     */
    private var lastTapTime: Long = 0L
    /**
     * True from the press until movement passes the tap threshold; a tap is sent only while it
     * holds.
     */
    private var tapPending = false
    /**
     * Set by the first lift so that later moves and lifts of the same gesture are ignored; the
     * next press clears it.
     */
    private var multiTouch = false

    /**
     * Callbacks posted here are removed whenever the tap is cancelled or the gesture ends, which
     * is how the pending long-press task is called off.
     */
    private val handler = Handler()

    /**
     * Posted 500 ms after each press.
     */
    private val longPressRunnable = TaskRunnable(this, 15)

    /**
     * Always returns true so the view keeps getting the rest of the gesture; returning false on
     * the press would stop later events from arriving.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val threshold = 180f  // Movement needed to count as a swipe
        val tapThreshold = 30f // Maximum movement for a gesture to still count as a tap

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press starts a fresh gesture: the end flag is cleared and both anchors
                // move to the press point.
                multiTouch = false
                downX = event.x
                downY = event.y
                lastX = downX
                lastY = downY
                tapPending = true
                lastTapTime = System.currentTimeMillis()

                // Schedule the delayed long-press runnable
                handler.postDelayed(longPressRunnable, 500L)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Ignore movement once the gesture has ended
                if (multiTouch) {
                    return true
                }

                val currentX = event.x
                val currentY = event.y

                // Positive deltaX means the finger moved left of the anchor and positive deltaY
                // means it moved up, since screen coordinates grow right and down.
                val deltaX: Float = lastX - currentX
                val deltaY: Float = lastY - currentY

                val absDeltaX: Float = abs(deltaX)
                val absDeltaY: Float = abs(deltaY)

                // If user moves more than tapThreshold, cancel tap gesture
                if (absDeltaX > tapThreshold || absDeltaY > tapThreshold) {
                    tapPending = false // no more tap
                    // Passing null removes every pending callback on this handler, not only the
                    // long-press task.
                    handler.removeCallbacksAndMessages(null) // cancel pending long-press
                }

                when (event.pointerCount) {
                    // --- Single-finger drag ---
                    1 -> {
                        // Example: press at x=500 and drag to 310, so deltaX=190 > 180, LEFT fires
                        // and the anchor moves to 310. Going on to 120 gives another 190 and a
                        // second LEFT. A drag of 150 fires nothing.
                        if (absDeltaX > threshold) {
                            if (deltaX > 0) {
                                // Swiped left
                                callback?.apply {
                                    (this as TouchPadListener).onSwipe(SwipeDirection.LEFT)
                                }
                                lastX = currentX
                            } else if (deltaX < 0) {
                                // Swiped right
                                callback?.apply {
                                    (this as TouchPadListener).onSwipe(SwipeDirection.RIGHT)
                                }
                                lastX = currentX
                            }
                        }

                        // The two axes are checked independently, so a diagonal drag past 180 px
                        // on both emits two swipes from one move event.
                        if (absDeltaY > threshold) {
                            if (deltaY > 0) {
                                // Swiped up
                                callback?.apply {
                                    (this as TouchPadListener).onSwipe(SwipeDirection.UP)
                                }
                                lastY = currentY
                            } else if (deltaY < 0) {
                                // Swiped down
                                callback?.apply {
                                    (this as TouchPadListener).onSwipe(SwipeDirection.DOWN)
                                }
                                lastY = currentY
                            }
                        }
                    }

                    // --- Two+ finger scroll ---
                    else -> {
                        // With two or more fingers only vertical travel counts; horizontal
                        // movement only cancels the tap.
                        if (absDeltaY > threshold) {
                            if (deltaY > 0) {
                                // Two-finger scroll “UP”
                                callback?.apply {
                                    val count = event.pointerCount
                                    // If this yields null no command is sent, but the anchor below
                                    // still moves.
                                    val target = androidx.recyclerview.widget.a.a(this as TouchPadListener)
                                    if (target != null) {
                                        val move = TouchMoveEvent()
                                        move.pointerCount = count
                                        move.direction = SwipeDirection.DOWN
                                        target.sendCommand(move, EventType.TOUCH_PAD_MOVEMENT, null)
                                    }
                                }
                                lastY = currentY
                            } else if (deltaY < 0) {
                                // Two-finger scroll “DOWN”
                                callback?.apply {
                                    val count = event.pointerCount
                                    val target = androidx.recyclerview.widget.a.a(this as TouchPadListener)
                                    if (target != null) {
                                        val move = TouchMoveEvent()
                                        move.pointerCount = count
                                        move.direction = SwipeDirection.UP
                                        target.sendCommand(move, EventType.TOUCH_PAD_MOVEMENT, null)
                                    }
                                }
                                lastY = currentY
                            }
                        }
                    }
                }
                return true
            }

            // ACTION_POINTER_UP is included, so lifting any finger of a multi-finger touch ends
            // the gesture at once.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // Detect tap if user didn't move fingers;
                if (!multiTouch) {
                    // Set first so only the first lift of a gesture is evaluated; later lifts of
                    // the same gesture fall through.
                    multiTouch = true

                    handler.removeCallbacksAndMessages(null)
                    val upX = event.getX(0)
                    val upY = event.getY(0)
                    val deltaX = abs(downX - upX)
                    val deltaY = abs(downY - upY)
                    val now = System.currentTimeMillis()

                    // Check if we actually have a valid tap
                    if (tapPending && deltaX < tapThreshold && deltaY < tapThreshold &&
                        (now - lastTapTime) < 400_000f
                    ) {
                        // Example: press at (200, 300) and lift at (215, 290). The deltas 15 and
                        // 10 are both under 30, so if no move cancelled the tap, it is sent.
                        callback?.apply {
                            // On ACTION_POINTER_UP the count still includes the lifting finger, so
                            // a two-finger tap reports 2; a plain ACTION_UP reports 1.
                            val count = event.pointerCount
                            val target = androidx.recyclerview.widget.a.a(this as TouchPadListener)
                            if (target != null) {
                                val tap = TouchTapEvent()
                                tap.pointerCount = count
                                target.sendCommand(tap, EventType.TOUCH_PAD_TAP, null)
                            }
                        }
                    }
                }
            }
        }
        // Lift, cancel and any other action also end here and are consumed.
        return true
    }
}
