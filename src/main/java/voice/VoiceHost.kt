package voice

import voice.ui.VoiceInputView

/** The screen that runs voice recognition for the voice dialog. */
interface VoiceHost {
    suspend fun listen(dialog: VoiceInputView)
}
