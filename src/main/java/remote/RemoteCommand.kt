package remote

/**
 * A remote key the app sends on its own (the instructions' mini remote, spoken volume commands);
 * [code] is the key's id as the TV connection knows it.
 */
enum class RemoteCommand(private val code: String) {
    /**
     * Reordering the constants changes what fromIndex returns.
     */
    UP("navigation_up"),
    DOWN("navigation_down"),
    LEFT("navigation_left"),
    RIGHT("navigation_right"),
    SELECT("navigation_select"),
    BACK("general_back"),
    HOME("general_home"),
    VOLUME_UP("volume_up"),
    VOLUME_DOWN("volume_down"),
    MUTE("volume_mute");

    fun code(): String = code

    companion object {
        /** The command at [index] in the order above. */
        @JvmStatic
        fun fromIndex(index: Int): RemoteCommand = values()[index]

        /** The command named [name] (its constant or its key id), or null. */
        @JvmStatic
        fun fromName(name: String): RemoteCommand? =
            values().firstOrNull { it.name.equals(name, ignoreCase = true) || it.code == name }
    }
}
