// Stand-in for Firestore internals (Firestore is not served): the response headers worth logging.
package remote

object HeaderWhitelist {
    @JvmField
    val NAMES: Set<String> = setOf("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")
}
