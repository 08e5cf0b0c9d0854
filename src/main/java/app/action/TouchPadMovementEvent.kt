package app.action

import input.SwipeDirection

/** A one-finger swipe on the touch pad toward [direction]. */
class TouchPadMovementEvent : AppAction() {
    /**
     * This stays null until set, so the swipe has no direction before then.
     */
    var direction: SwipeDirection? = null
}
