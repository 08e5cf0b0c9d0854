package app.action

/** A tap on the touch pad with [pointerCount] fingers. */
class TouchTapEvent : AppAction() {
    /**
     * A single-finger tap until the count is set.
     */
    var pointerCount = 1
}
