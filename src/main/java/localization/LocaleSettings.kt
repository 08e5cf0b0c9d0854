package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The language the app shows its screens in; an empty or null code keeps the device language.
 */
object LocaleSettings {
    var languageCode: String? = null

    /** A context whose resources use [languageCode], or [base] itself when none is set. */
    fun wrap(base: Context): Context {
        val code = languageCode
        // A null or empty code returns base unchanged, so the device language applies.
        if (code.isNullOrEmpty()) return base
        // The configuration is copied, so base's own resources keep their locale.
        val configuration = Configuration(base.resources.configuration)
        // This expects a BCP 47 tag with hyphens, such as "pt-BR".
        configuration.setLocale(Locale.forLanguageTag(code))
        return base.createConfigurationContext(configuration)
    }
}
