package task.listeners

import com.google.firebase.storage.FileDownloadTask

/** Music track downloads under way, by file name. */
object ObjectRegistry {
    val registry = HashMap<String, FileDownloadTask>()
}
