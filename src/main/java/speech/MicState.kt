package speech

/** The state of the voice command microphone. */
enum class MicState { IDLE, LOADING, LISTENING }
