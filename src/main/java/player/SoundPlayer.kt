package player

/** The slideshow music player, under the name the tick runnable uses. */
typealias SoundPlayer = app.player.PlayerController
