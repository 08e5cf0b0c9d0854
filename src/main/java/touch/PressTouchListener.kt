package touch

/** The touch listener that shrinks a view while pressed and acts on release. */
typealias PressTouchListener = app.touch.TouchListener
