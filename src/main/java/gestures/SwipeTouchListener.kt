package gestures

/**
 * The shared touch handler under the name the instructions screen uses; kind 4 is that screen's
 * touch pad (it reveals the arrow under the finger and sends its key on release).
 */
typealias SwipeTouchListener = app.slideshow.ViewTouchDispatcher
