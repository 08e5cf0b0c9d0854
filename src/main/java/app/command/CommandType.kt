package app.command

/** How an action reached the host: a plain button, or one of the cast kinds. */
enum class CommandType {
    NORMAL_BUTTON,
    CAST_IMAGE,
    CAST_VIDEO,
    CAST_SLIDESHOW,
    CAST_FILE,
}
