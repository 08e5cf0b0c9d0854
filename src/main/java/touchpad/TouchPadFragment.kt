package touchpad

/** The touch pad page, under the name these callers use. */
typealias TouchPadFragment = app.topstrip.ui2.TouchPadListener
