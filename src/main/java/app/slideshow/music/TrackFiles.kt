package app.slideshow.music

import android.content.Context
import java.io.File

/** Where a downloaded slideshow music track is kept. */
fun Context.destFilePerRingtone(fileName: String): File = File(filesDir, "cast/slideshow/music/$fileName")
