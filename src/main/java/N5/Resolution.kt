package N5

import java.io.Serializable

/** Size of the slideshow video made for the TV. */
data class Resolution(val title: String, val width: Int, val height: Int) : Serializable
