package app.action

import input.SwipeDirection

/** A scroll on the touch pad with [pointerCount] fingers toward [direction]. */
class TouchMoveEvent : AppAction() {
    /**
     * One finger by default, and direction stays null until it is set.
     */
    var pointerCount = 1
    var direction: SwipeDirection? = null
}
