/*
 * Holds the two remote config key names for the minimum and maximum seconds of the first forced
 * ad.
 */
package app.ads4

data class InterAdPropsInitialProps(
    val firstAdForceMinSecsRCName: String,
    val firstAdForceMaxSecsRCName: String
)
