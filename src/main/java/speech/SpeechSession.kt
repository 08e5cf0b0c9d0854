package speech

/** A running voice recognition: its recorder and the queue of its requests. */
class SpeechSession(val speechManager: Recorder, val sdkManager: Sdk) {
    /**
     * A fun interface, so stopping can be given as a lambda.
     */
    fun interface Recorder {
        fun stopRecording()
    }

    class Sdk {
        var requestQueue: com.android.volley.RequestQueue? = null
    }
}
