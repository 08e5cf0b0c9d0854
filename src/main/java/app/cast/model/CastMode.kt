package app.cast.model

/** The pages of the main screen's top bar. */
enum class CastMode {
    REMOTE,
    TOUCH_PAD,
    MEDIA,
    APPS,
    CAST,
    EXTERNAL_TV,
}
