package n6

/** The remote config keys of the minimum and maximum seconds before the first interstitial. */
data class InterstitialConfig(val minSecsKey: String, val maxSecsKey: String)
