package app.command

/** Where a command sent to the TV came from. */
enum class CommandSource { VOICE_COMMAND }
