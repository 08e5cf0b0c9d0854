package app.media

import android.media.MediaPlayer

/** The media player that plays a slideshow music track. */
class PlayerHolder : MediaPlayer()
