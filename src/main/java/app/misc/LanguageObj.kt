package app.misc

/**
 * languageCode is compared exactly with the stored "current_language_used" value.
 */
data class LanguageObj(
    val languageTitle: String,
    val languageCode: String
) {
    /** The title and the code under the names the settings screens read them by. */
    val label: String get() = languageTitle
    val name: String get() = languageTitle
    val key: String get() = languageCode
}
