// Stand-in for a Play Core review internal under the shortened name the merged code uses
package playreview

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger
import playlog.PlayLogger

class ReviewService {
    val lock = Any()
    val pendingSources: MutableSet<TaskCompletionSource<Any?>> = HashSet()
    val connectionCount = AtomicInteger()
    val logger = PlayLogger("ReviewService")

    fun getHandler(): Handler = Handler(Looper.getMainLooper())
}
