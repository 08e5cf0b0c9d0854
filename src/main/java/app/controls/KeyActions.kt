package app.controls

import android.content.Context
import app.action.ActionContinuation
import app.hints.GestureHint
import input.SwipeDirection

/**
 * What a mini remote does with its buttons and swipes: each sends a key to the device and calls
 * `action` with the outcome; the result is the send's, or COROUTINE_SUSPENDED while it runs.
 */
interface KeyActions {
    /**
     * The result is the send's own, or COROUTINE_SUSPENDED while it runs. [action] then gets null,
     * or the error.
     */
    fun onButtonPressed(context: Context, buttonId: Int, action: (Exception?) -> Unit, completion: ActionContinuation): Any?

    /** The hints that explain the gestures, in the order they are shown. */
    fun getGestureHints(): ArrayList<GestureHint>

    /**
     * [direction] picks the key. The result follows the same rule as onButtonPressed.
     */
    fun onSwipe(context: Context, direction: SwipeDirection, action: (Exception?) -> Unit, completion: ActionContinuation): Any?

    fun onMultiSwipe(context: Context, buttonId: Int, direction: SwipeDirection, action: (Exception?) -> Unit, completion: ActionContinuation): Any?

    fun onBack(context: Context, action: (Exception?) -> Unit, completion: ActionContinuation): Any?
}
