package remotes

/** The kind of device an IR remote is for; [key] is its name in the remote catalogue. */
enum class RemoteCategory(val key: String) {
    TV("tv"),
    LG("lg"),
    ANDROID("android"),
    SMART_ANDROID("smart_android"),
    SET_TOP_BOX("set_top_box");

    companion object {
        /** The category stored under [name] (its constant name or catalogue key), or null. */
        @JvmStatic
        fun fromName(name: String): RemoteCategory? = entries.firstOrNull { it.name == name || it.key == name }
    }
}
