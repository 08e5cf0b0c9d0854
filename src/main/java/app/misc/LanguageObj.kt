package app.misc

/**
 * languageCode is compared exactly with the stored "current_language_used" value.
 */
data class LanguageObj(
    val languageTitle: String,
    val languageCode: String
)
