package app.interstitial

/** What a session's pop cap counts, under the name the session dispatcher uses. */
typealias SessionType = PopFrequency
