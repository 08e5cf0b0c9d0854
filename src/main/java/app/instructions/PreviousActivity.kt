package app.instructions

/** The screen that opened the instructions, which decides where their continue button leads. */
enum class PreviousActivity {
    FROM_CONNECT,
    FROM_SMART_ONLINE_CONNECTION_FAILURE,
    FROM_SMART_ONLINE_INSTRUCTIONS_REQUIRED,
    FROM_HELP_SELECTION,
}
