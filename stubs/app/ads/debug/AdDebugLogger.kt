// Stand-in for the ads SDK's AdDebugLogUpdater (Google Mobile Ads is not served): nothing to update.
package app.ads.debug

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AdDebugLogger(private val context: Context) {
    fun updateEnablement(): Task<Void?> = Tasks.forResult(null)
}
