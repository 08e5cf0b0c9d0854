/*
 * Pairs a nullable installation id with its auth token for display.
 */
package app.ui

data class InstallationId(
    val fid: String?,
    val authToken: String?,
) {
    override fun toString(): String = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
}
