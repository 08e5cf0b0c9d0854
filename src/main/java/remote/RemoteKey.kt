package remote

/** A key of the remote pages; [code] is the key id sent to the session. */
enum class RemoteKey(val code: String) {
    LEFT("navigation_left"),
    UP("navigation_up"),
    RIGHT("navigation_right"),
    DOWN("navigation_down"),
    SELECT("navigation_select"),
    BACK("general_back"),
    HOME("general_home"),
    END("media_end"),
    START("media_start"),
    REWIND("media_rew"),
    FASTFORWARD("media_ff"),
    PLAY("media_play"),
    PAUSE("media_pause"),
    /**
     * These ids differ from RemoteCommand's: volume_vol_up here, volume_up there.
     */
    VOLUP("volume_vol_up"),
    VOLDOWN("volume_vol_down");

    companion object {
        /** The key of a remote page button by its tag, 0 to 6. */
        @JvmStatic
        fun fromButtonTag(buttonTag: Int): RemoteKey = when (buttonTag) {
            // Tags follow this table, not the ordinals: tag 0 is SELECT although LEFT comes first.
            // Any other tag throws.
            0 -> SELECT
            1 -> BACK
            2 -> HOME
            3 -> END
            4 -> START
            5 -> REWIND
            6 -> FASTFORWARD
            else -> throw RuntimeException("What is this btn tag: $buttonTag")
        }
    }
}
