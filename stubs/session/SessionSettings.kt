// Stand-in for Crashlytics' Settings.SessionData (Crashlytics is not served).
package session

data class SessionSettings(val maxCustomExceptionEvents: Int)
