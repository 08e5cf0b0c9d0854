/*
 * Connection state for a connected TV, holding its platform type. Equality and hashCode use only
 * platformType, so two instances with the same platform are equal.
 */
package app.connection2

import platform.PlatformType

class ConnectedState(val platformType: PlatformType) : ConnectionState() {
    /** What now drives the TV: its platform ([platformType]). */
    val controller: PlatformType get() = platformType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectedState) return false
        return platformType == other.platformType
    }

    override fun hashCode(): Int = platformType.hashCode()

    override fun toString(): String = "Connected(platformType=$platformType)"
}
