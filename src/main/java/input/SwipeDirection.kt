package input

/** The direction of a swipe on the touch pad (the key handler sends keys by this order). */
enum class SwipeDirection { UP, DOWN, LEFT, RIGHT }
