package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the coroutine blocks run on. */
object DispatcherHolder {
    /**
     * For calls that block a thread, such as file or network I/O; keep them off dispatcher and
     * background.
     */
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    /** The main thread, for blocks that touch views. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    /** Background work that is not blocking. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default
}
