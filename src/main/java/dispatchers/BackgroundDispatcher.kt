package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object BackgroundDispatcher {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
