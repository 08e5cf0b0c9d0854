/*
 * Lists the languages offered in the app and finds the one whose code matches the saved language
 * preference.
 */
package app.misc

import android.content.Context
import com.bravovik.remoteforsamsung.R

/**
 * Manages the different languages we support in the app.
 */
object LanguageStore {

    fun getCurrentLanguage(context: Context): LanguageObj? {
        // Returns null when no code is stored under current_language_used.
        val currentLanguageCode = com.bumptech.glide.f.z().getString("current_language_used", null) ?: return null
        // The first entry whose code equals the stored one is returned; a stored code missing from
        // this list also yields null.
        getLanguages(context).forEach {
            if (it.languageCode == currentLanguageCode)
                return it
        }
        return null
    }

    fun getLanguages(context: Context): ArrayList<LanguageObj> {
        // Every title except the first is written in its own language; the first comes from a
        // string resource, so it follows the app's translations.
        return arrayListOf(
            LanguageObj(context.getString(R.string.deviceLanguage), ""),
            LanguageObj("English", "en"),
            LanguageObj("Deutsch", "de"),
            LanguageObj("Español", "es"),
            LanguageObj("Français", "fr"),
            LanguageObj("Hausa", "ha"),
            LanguageObj("Português", "pt"),
            LanguageObj("Русский", "ru"),
            LanguageObj("Yorùbá", "yo"),
            LanguageObj("العربية", "ar"),
            LanguageObj("हिंदी", "hi"),
            LanguageObj("עברית", "he"),
            LanguageObj("日本語", "ja"),
            LanguageObj("ਪੰਜਾਬੀ", "pa")
        )
    }
}
