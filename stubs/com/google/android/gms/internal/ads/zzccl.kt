// Stand-in for an ads SDK task watcher (Google Mobile Ads is not served): logs a failed task.
package com.google.android.gms.internal.ads

import android.util.Log
import com.google.android.gms.tasks.Task

object zzccl {
    @JvmStatic
    fun zza(task: Task<*>, where: String) {
        task.addOnFailureListener { Log.w("Ads", where, it) }
    }
}
