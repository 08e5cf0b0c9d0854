// Stand-in for Firebase Storage (not served): a path under the stand-in storage's folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.util.concurrent.Executors

/**
 * Listing a missing folder fails in this stub, while Firebase Storage, whose folders exist only as
 * name prefixes, returns empty lists.
 */
class StorageReference internal constructor(val storage: FirebaseStorage, val path: String) {
    val name: String
        get() = path.substringAfterLast('/')

    private val file: File
        get() = File(storage.root, path)

    fun child(pathString: String): StorageReference =
        StorageReference(storage, if (path.isEmpty()) pathString.trim('/') else "$path/${pathString.trim('/')}")

    /** Copies the stored file to [destination] (a file uri) in the background. */
    fun getFile(destination: Uri): FileDownloadTask = FileDownloadTask(file, File(destination.path!!)).also { it.start() }

    /** Lists the files in this folder. */
    fun listAll(): Task<ListResult> {
        val source = TaskCompletionSource<ListResult>()
        executor.execute {
            val dir = file
            if (!dir.isDirectory) {
                source.setException(StorageException("Object does not exist at location."))
            } else {
                val children = dir.listFiles().orEmpty().sortedBy { it.name }
                source.setResult(
                    ListResult(
                        children.filter { it.isFile }.map { child(it.name) },
                        children.filter { it.isDirectory }.map { child(it.name) },
                    )
                )
            }
        }
        return source.task
    }

    companion object {
        internal val executor = Executors.newCachedThreadPool()
    }
}
