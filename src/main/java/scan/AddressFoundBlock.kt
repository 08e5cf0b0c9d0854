package scan

import androidx.lifecycle.MutableLiveData
import app.connectivity.ConnectionStates
import app.connectivity.ConnectionStatus
import app.connectivity.ConnectivityMonitor
import kotlinx.coroutines.CoroutineScope

/** Reports that the search found the TV's renderer, so the waiting cast screen goes on. */
class AddressFoundBlock(
    private val scanner: ConnectivityMonitor,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The value is set directly, so this must run on the main thread. It fails if source is not a
     * MutableLiveData.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (scanner.source as MutableLiveData<ConnectionStatus>).value = ConnectionStates.SUCCESS
    }
}
