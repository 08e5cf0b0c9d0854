/*
 * Turns Firebase Storage download progress events into a plain callback that receives the fraction
 * of bytes transferred.
 */
package task.listeners

import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.OnProgressListener

/** Hands the done fraction (0..1) of a download to [onProgress]. */
class CallWrapper(private val onProgress: (Any?) -> Any?) : OnProgressListener<FileDownloadTask.TaskSnapshot> {
    override fun onProgress(snapshot: FileDownloadTask.TaskSnapshot) {
        val total = snapshot.totalByteCount
        // A total of zero or less gives 0f. For example, 512 of 2048 bytes gives 0.25.
        onProgress(if (total > 0) snapshot.bytesTransferred.toFloat() / total else 0f)
    }
}
