// Stand-in for firebase-sessions' settings provider interface (an obfuscated library internal).
package app.settings

interface SettingsSource {
    fun rollout(): Double?

    suspend fun refresh()
}
