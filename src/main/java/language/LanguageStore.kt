package language

/** The app's language list, under the name some screens use. */
typealias LanguageStore = app.misc.LanguageStore
