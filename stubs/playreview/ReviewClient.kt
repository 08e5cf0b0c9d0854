// Stand-in for a Play Core review internal under the shortened name the merged code uses
package playreview

import android.content.Context
import playlog.PlayLogger

class ReviewClient(val context: Context) {
    val packageName: String = context.packageName
    /** The Play Store review service; null when the Play Store is not there. */
    val service: ReviewService? = null

    companion object {
        @JvmField
        val logger = PlayLogger("PlayCore")
    }
}
