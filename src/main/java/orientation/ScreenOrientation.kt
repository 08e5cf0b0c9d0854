package orientation

/** The portrait orientations the IR input screen turns between, so the dongle points at the TV. */
enum class ScreenOrientation { PORTRAIT, REVERSE_PORTRAIT }
