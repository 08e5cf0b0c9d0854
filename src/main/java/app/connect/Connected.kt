package app.connect

import platform.PlatformType
import state.ConnectionState

/**
 * Represents a successfully established connection with a specific platform.
 */

data class Connected(val platformType: PlatformType) : ConnectionState()
