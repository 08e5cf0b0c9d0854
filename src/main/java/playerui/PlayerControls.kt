package playerui

/** The mini player's controls, under the name the tick runnable uses. */
typealias PlayerControls = app.timer.TimeView
