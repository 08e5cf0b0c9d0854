// Stand-in for firebase-sessions' settings file name (an obfuscated library internal).
package app.setup

object SettingsNames {
    const val FILE_NAME = "firebase_session_settings"
}
