package app.topstrip.ui2

import platform.PlatformType

/**
 * A one-argument callback that hands its value on to [target]; [kind] says how. Kind 4 turns a
 * connection check (true/false) into the Result a connection handler reads: success with the
 * platform, or failure.
 */
class BankItemsCallback(private val kind: Int, private val target: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only exactly true counts as connected; false, null or any other value gives the
            // failure.
            4 -> target(
                if (value == true) Result.success(PlatformType.USER_PLATFORM_TIZEN)
                else Result.failure<PlatformType>(Exception("Not connected"))
            )
            else -> target(value)
        }
    }
}
