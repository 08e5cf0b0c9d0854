package lookups

/** The buttons of the music player controls, by their view tag. */
enum class ButtonTypes {
    /**
     * Order matters: a view tag is the ordinal, so 0 is STOP, 1 PLAY and 2 PAUSE.
     */
    STOP, PLAY, PAUSE;

    companion object {
        /**
         * A tag outside 0 to 2 gives null instead of throwing.
         */
        @JvmStatic
        fun fromTag(tag: Int): ButtonTypes? = entries.getOrNull(tag)
    }
}
