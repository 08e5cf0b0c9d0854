// Stand-in for a private lambda of androidx.work.impl.Processor (not public in work-runtime).
package work

import androidx.work.impl.WorkerWrapper
import futures.ObservableFuture

abstract class Processor {
    companion object {
        @JvmStatic
        fun c(processor: Processor, future: ObservableFuture, wrapper: WorkerWrapper) {
        }
    }
}
