package x9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers under the names the coroutine blocks use: [b] runs blocking work. */
object M_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
