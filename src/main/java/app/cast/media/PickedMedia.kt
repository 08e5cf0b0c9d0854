/*
 * Serializable base type shared by the picked photo and video assets.
 */
package app.cast.media

import java.io.Serializable
import java.util.Date

abstract class PickedMedia(
    open val uriString: String,
    open val fullNameWithExtension: String,
    open val mimeType: String?,
    open val date: Date?,
) : Serializable
