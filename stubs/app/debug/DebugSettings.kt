// Stand-in for the ads SDK's debug-logging state (Google Mobile Ads is not served).
package app.debug

object DebugSettings {
    @JvmField
    val lock = Any()

    @JvmField
    var loggingEnabled: Boolean = false
}
