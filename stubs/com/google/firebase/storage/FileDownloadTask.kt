// Stand-in for Firebase Storage (not served): a download copied from the stand-in storage folder.
package com.google.firebase.storage

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File

/**
 * Firebase Storage tasks also call listeners that are added after they complete, and refuse to
 * cancel once finished; this stub calls only the listeners present when each result posted to the
 * main thread runs, and cancel returns true even after the copy is done.
 */
class FileDownloadTask internal constructor(private val source: File, private val destination: File) {

    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long)

    private val main = Handler(Looper.getMainLooper())
    private val progressListeners = ArrayList<OnProgressListener<in TaskSnapshot>>()
    private val successListeners = ArrayList<OnSuccessListener<in TaskSnapshot>>()
    private val failureListeners = ArrayList<OnFailureListener>()

    @Volatile
    var isCanceled = false
        private set

    fun addOnProgressListener(listener: OnProgressListener<in TaskSnapshot>): FileDownloadTask = apply {
        progressListeners.add(listener)
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask = apply {
        successListeners.add(listener)
    }

    fun addOnFailureListener(listener: OnFailureListener): FileDownloadTask = apply {
        failureListeners.add(listener)
    }

    fun cancel(): Boolean {
        isCanceled = true
        return true
    }

    /** Moves the task to one of [states] (256 paused, 32 canceled); here every move cancels it. */
    fun h(states: IntArray, userInitiated: Boolean): Boolean = cancel()

    internal fun start() {
        StorageReference.executor.execute {
            try {
                if (!source.isFile) throw StorageException("Object does not exist at location.")
                val total = source.length()
                var done = 0L
                destination.parentFile?.mkdirs()
                source.inputStream().use { input ->
                    destination.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (!isCanceled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val snapshot = TaskSnapshot(done, total)
                            main.post { progressListeners.forEach { it.onProgress(snapshot) } }
                        }
                    }
                }
                if (isCanceled) {
                    destination.delete()
                    throw StorageException("The operation was cancelled.")
                }
                val snapshot = TaskSnapshot(done, total)
                main.post { successListeners.forEach { it.onSuccess(snapshot) } }
            } catch (e: Exception) {
                main.post { failureListeners.forEach { it.onFailure(e) } }
            }
        }
    }
}
