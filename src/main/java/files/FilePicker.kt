package files

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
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
        if (result.resultCode != Activity.RESULT_OK) return null
        val uri = result.data?.data ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "picked_file"
        val file = File(context.cacheDir, name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /** The picked files, or null when nothing was picked. */
    @JvmStatic
    fun extractMultipleFilesFromResult(context: Context, result: ActivityResult): List<Uri>? {
        if (result.resultCode != Activity.RESULT_OK) return null
        val data = result.data ?: return null
        val clip = data.clipData
        if (clip != null) return List(clip.itemCount) { clip.getItemAt(it).uri }
        return data.data?.let { listOf(it) }
    }
}
