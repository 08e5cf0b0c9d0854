package input

/** The direction of a swipe on the touch pad. */
enum class SwipeDirection { LEFT, RIGHT, UP, DOWN }
