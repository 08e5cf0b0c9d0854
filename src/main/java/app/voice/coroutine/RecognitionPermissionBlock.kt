package app.voice.coroutine

import android.Manifest
import app.ads2.MainActivity
import app.remote.core.RemoteCore
import kotlinx.coroutines.CoroutineScope

/** Asks the user for the microphone permission that voice commands need. */
class RecognitionPermissionBlock(private val core: RemoteCore) : suspend (CoroutineScope) -> Unit {
    /**
     * A null owner or launcher does nothing; the answer goes to the launcher's callback.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (core.owner as MainActivity?)?.permissionLauncher?.launch(Manifest.permission.RECORD_AUDIO)
    }
}
