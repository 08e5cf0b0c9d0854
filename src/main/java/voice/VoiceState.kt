package voice

/** Where a voice command is: waiting, listening to the user, or being understood. */
enum class VoiceState { IDLE, LISTENING, LOADING }
