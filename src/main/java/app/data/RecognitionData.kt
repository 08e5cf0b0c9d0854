package app.data

import android.speech.SpeechRecognizer

/** The Android speech recognizer of one voice command and the text heard so far. */
class RecognitionData {
    var recognizedText: String = ""

    /** The best guess of the last partial result. */
    var lastText: String = ""

    var speechRecognizer: SpeechRecognizer? = null

    fun stopListening() {
        // Does nothing when no recognizer exists. The text is kept.
        speechRecognizer?.stopListening()
    }

    /** Frees the recognizer; a new one is made for the next command. */
    fun release() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        // Only lastText is reset. recognizedText keeps what was heard.
        lastText = ""
    }
}
