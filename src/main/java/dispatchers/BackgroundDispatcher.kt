package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the voice explainer renders its entries on: they are views, so the main thread's. */
object BackgroundDispatcher {
    /**
     * Main, not a background pool: the entries are views and need that thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
