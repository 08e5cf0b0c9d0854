package instructions

/**
 * The screen that opened the instructions, which decides where "continue" leads.
 */
enum class PreviousActivity {
    FROM_SEARCH,
    FROM_CONNECT,
    FROM_SMART_ONLINE_CONNECTION_FAILURE,
    FROM_SMART_ONLINE_INSTRUCTIONS_REQUIRED,
    FROM_HELP_SELECTION,
    FROM_SETTINGS,
    FROM_SMART_ONLINE_RESTART,
    /**
     * The value for any opening screen not named above.
     */
    FROM_OTHER
}
