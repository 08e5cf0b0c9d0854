// Stand-in for gRPC's GrpcUtil.getThreadFactory (gRPC is not served): daemon threads named from a format.
package rpc

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object RpcUtil {
    /**
     * Always daemon; gRPC's version takes a daemon flag.
     */
    @JvmStatic
    fun getThreadFactory(nameFormat: String): ThreadFactory {
        val count = AtomicInteger()
        return ThreadFactory { runnable ->
            Thread(runnable, String.format(nameFormat, count.getAndIncrement())).apply { isDaemon = true }
        }
    }
}
