/*
 * Turns picker activity results into media models and builds the picker intent itself. A single
 * pick is read through the content resolver for its name, size and type, and through DocumentFile
 * for its modification time. A multiple pick walks the clip data and keeps only images and videos
 * that report a capture date. The intent offers a multi-select chooser limited to images and
 * videos, and the MediaPicker object simply forwards to these top-level functions.
 */
package app.cast.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import java.util.Date
import java.util.UUID

/**
 * Returns null if the result is not RESULT_OK, carries no uri, the query yields no cursor, or the
 * cursor has no rows.
 */
fun parseSinglePick(context: Context, result: ActivityResult): DocumentAsset? {
    if (result.resultCode != Activity.RESULT_OK) return null

    val uri = result.data?.data ?: return null

    // Query the content resolver to get file metadata directly from the system
    val contentResolver = context.contentResolver
    // With a null projection every column comes back, so the OpenableColumns indices are looked up
    // by name.
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return null

    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

    if (cursor.moveToFirst()) {
        val name = cursor.getString(nameIndex)
        val size = cursor.getLong(sizeIndex)

        val docFile = DocumentFile.fromSingleUri(context, uri)
        // The date comes from the document's last-modified time, not from the cursor, and stays
        // null only when fromSingleUri returns null.
        val dateTaken = docFile?.lastModified()?.let { Date(it) }

        // The cursor is closed once on each path: here on success, and before the null return
        // below.
        cursor.close()

        val mimeType = contentResolver.getType(uri) ?: "*/*"

        // name!! throws if the provider reports no display name.
        return DocumentAsset(
            originalFileSize = size,
            originalFileUriString = uri.toString(),
            originalFileName = name!!,
            originalFileMimeType = mimeType,
            originalFileDate = dateTaken
        )
    }

    cursor.close()
    return null
}

/**
 * Reads only clipData. A result that holds a single uri but no clip data returns null.
 */
fun parseMultiplePicks(context: Context, result: ActivityResult): ArrayList<PickedMedia>? {
    if (result.resultCode != Activity.RESULT_OK) return null

    val clipData = result.data?.clipData ?: return null
    val itemCount = clipData.itemCount
    val assets = arrayListOf<PickedMedia>()

    for (i in 0 until itemCount) {
        val item = clipData.getItemAt(i)
        // Each clip item must carry a uri, since !! throws otherwise.
        val uri = item.uri!!

        val contentResolver = context.contentResolver!!

        var fileName: String? = null
        val nameCursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        nameCursor?.use {
            val nameIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            if (it.moveToFirst()) fileName = it.getString(nameIndex)
        }

        // When the name cursor is missing or empty, a random UUID string without an extension
        // becomes the name.
        val finalFileName = fileName ?: UUID.randomUUID().toString()

        // Items whose type the resolver cannot report are skipped entirely.
        val mimeType = contentResolver.getType(uri) ?: continue

        // Yields null, which drops the item, for types outside image/ and video/ or when the
        // capture date is missing. For example, picking a PDF, a photo with DATE_TAKEN and a video
        // without it returns a list holding only the photo.
        val assetType: PickedMedia? = when {
            mimeType.startsWith("image/") -> {
                var date: Long? = null
                val dateCursor = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATE_TAKEN), null, null, null)
                dateCursor?.use {
                    val dateIdx = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
                    if (it.moveToFirst()) date = it.getLong(dateIdx)
                }
                date?.let {
                    PhotoAsset(
                        uriString = uri.toString(), fullNameWithExtension = finalFileName,
                        mimeType = mimeType, date = Date(it)
                    )
                }
            }

            mimeType.startsWith("video/") -> {
                var date: Long? = null
                val dateCursor = contentResolver.query(uri, arrayOf(MediaStore.Video.Media.DATE_TAKEN), null, null, null)
                dateCursor?.use {
                    val dateIdx = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)
                    if (it.moveToFirst()) date = it.getLong(dateIdx)
                }
                date?.let {
                    // Duration stays 0 when setDataSource or extraction throws, or when no
                    // duration value is present.
                    var durationMs = 0L
                    try {
                        val retriever = MediaMetadataRetriever()
                        retriever.setDataSource(context, uri)
                        durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    } catch (e: Exception) { /* Ignore retrieval failure */ }
                    VideoAsset(
                        duration = durationMs, uriString = uri.toString(),
                        fullNameWithExtension = finalFileName, mimeType = mimeType, date = Date(it)
                    )
                }
            }
            else -> null
        }

        // Add successfully parsed assets
        assetType?.let { assets.add(it) }
    }

    // An empty result is reported as null rather than an empty list, matching the null returned
    // for a cancelled pick.
    return if (assets.isEmpty()) null else assets
}

/** The pickers' results and intents, as the cast menu calls them. */
object MediaPicker {
    /**
     * The calls must be fully qualified: inside the object an unqualified name would resolve to
     * the member itself and recurse.
     */
    fun parseSinglePick(context: Context, result: ActivityResult): DocumentAsset? =
        app.cast.media.parseSinglePick(context, result)

    fun parseMultiplePicks(context: Context, result: ActivityResult): ArrayList<PickedMedia>? =
        app.cast.media.parseMultiplePicks(context, result)

    fun createPickIntent(context: Context, @StringRes title: Int): Intent =
        app.cast.media.createPickIntent(context, title)
}

fun createPickIntent(context: Context, @StringRes title: Int): Intent {
    val mimeTypes = arrayOf("image/*", "video/*")
    val intent = Intent(Intent.ACTION_PICK).apply {
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
    intent.type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
    // The pick intent is wrapped in a chooser titled with the given string resource.
    return Intent.createChooser(intent, context.getString(title))
}
