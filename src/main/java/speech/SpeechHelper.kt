package speech

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Job

/** Runs a speech recognition [session] and hands its text to [onResult]. */
class SpeechHelper {
    var onResult: ((String) -> Unit)? = null
    var session: Session? = null

    /** A speech recognition in progress. */
    class Session {
        var engine: Engine? = null
        /**
         * Bound to the main looper, so posted work runs on the UI thread.
         */
        val handler = Handler(Looper.getMainLooper())
        var isListening = false
        var timeoutJob: Job? = null

        /**
         * Only clears the flag. The engine and timeout job are left as they are.
         */
        fun stop() {
            isListening = false
        }
    }

    fun interface Engine {
        fun removeListener(session: Session)
    }
}
