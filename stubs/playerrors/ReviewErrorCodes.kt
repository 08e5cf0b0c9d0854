// Stand-in for a Play Core review internal under the shortened name the merged code uses
package playerrors

object ReviewErrorCodes {
    @JvmField
    val messages: Map<Int, String> = mapOf(-1 to "Play Store app is either not installed or not the official version")
    @JvmField
    val anchors: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
