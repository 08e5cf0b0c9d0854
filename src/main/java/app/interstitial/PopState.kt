package app.interstitial

/** Where a session's interstitial stands, under the name the session dispatcher uses. */
typealias PopState = AdState
