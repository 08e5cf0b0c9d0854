package speech

/** The state of the voice command microphone: the voice command's state. */
typealias MicState = voice.VoiceState
