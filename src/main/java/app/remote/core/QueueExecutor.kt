package app.remote.core

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/** The one thread a queue of [owner] runs its tasks on, in order; [executor] also runs them later. */
class QueueExecutor(private val owner: RemoteCore) : Executor {
    /**
     * Set when the pool creates its only worker thread; reading it before the first task has been
     * submitted throws.
     */
    lateinit var thread: Thread
        private set

    val executor = ScheduledThreadPoolExecutor(1) { runnable ->
        Thread(runnable, "RemoteCoreQueue").also { thread = it }
    }

    override fun execute(command: Runnable) {
        // Everything goes through one pool thread, so tasks run one at a time in the order they
        // were submitted.
        executor.execute(command)
    }
}
