package files

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.cast.media.MediaPicker
import app.cast.media.PickedMedia
import java.io.File

/**
 * Reads what the system file picker returned.
 */
object FilePicker {
    /**
     * Copies the one picked file into the app's cache and returns the copy, or null when nothing
     * was picked.
     */
    @JvmStatic
    fun extractFileFromResult(context: Context, result: ActivityResult): File? {
        // Cancelled picks, or results without a URI, give null.
        if (result.resultCode != Activity.RESULT_OK) return null
        val uri = result.data?.data ?: return null
        // E.g. "docs/a.mp4" gives "a.mp4"; an empty or absent segment gives "picked_file".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "picked_file"
        // A cached file of the same name is overwritten.
        val file = File(context.cacheDir, name)
        // Null when the provider gives no stream; nothing is written then.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Both streams close even when copying throws; IO errors reach the caller.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** The picked photos and videos, or null when nothing usable was picked. */
    @JvmStatic
    fun extractMultipleFilesFromResult(context: Context, result: ActivityResult): ArrayList<PickedMedia>? =
        MediaPicker.parseMultiplePicks(context, result)
}
