package touchpad

/** Takes the gestures of the touch pad surface. */
interface TouchPadCallback
