package task.listeners

import com.google.firebase.storage.FileDownloadTask

/** The music track downloads that run: [registry] by file name, [entries] in start order. */
object ObjectRegistry {
    @JvmField
    val entries = ArrayList<Any?>()

    @JvmField
    val registry = HashMap<String, FileDownloadTask>()
}
