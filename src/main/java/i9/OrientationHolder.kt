package i9

import holders.ValueHolder
import orientation.OrientationListener

/** The orientation the IR input screen is locked in, and the listener that flips it. */
class OrientationHolder : ValueHolder() {
    /**
     * Null until a listener is attached; the orientation itself is in value.
     */
    var listener: OrientationListener? = null
}
