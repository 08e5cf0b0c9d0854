package H5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After the seconds-per-slide bar is let go, its value balloon stays a moment, then goes. */
class SeekJob(private val fragment: PreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The balloon stays for one second after release. If there is no balloon, nothing is
        // dismissed.
        delay(1000L)
        fragment.balloon?.dismiss()
    }
}
