package voice.ui

/** Runs the voice command that a VoiceInputView shows; the banner's buttons call it. */
interface VoiceInputCallback
