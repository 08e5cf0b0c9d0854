package app.remote

/** Remote keys the cast and instruction screens send, with the TV's key name for each. */
enum class RemoteKey(val code: String) {
    /**
     * Several entries send the same key: KEY_PLAY, PLAY and START all send "KEY_PLAY", so a code
     * does not name a single entry.
     */
    VOLUP("KEY_VOLUP"),
    VOLDOWN("KEY_VOLDOWN"),
    KEY_PLAY("KEY_PLAY"),
    KEY_LEFT("KEY_LEFT"),
    KEY_RIGHT("KEY_RIGHT"),
    KEY_REFRESH("KEY_REFRESH"),
    PLAY("KEY_PLAY"),
    PAUSE("KEY_PAUSE"),
    REWIND("KEY_REWIND"),
    FASTFORWARD("KEY_FF"),
    START("KEY_PLAY"),
    END("KEY_STOP"),
    LEFT("KEY_LEFT"),
    UP("KEY_UP"),
    RIGHT("KEY_RIGHT"),
    DOWN("KEY_DOWN"),
    SELECT("KEY_ENTER"),
    BACK("KEY_RETURN"),
    HOME("KEY_HOME"),
}
