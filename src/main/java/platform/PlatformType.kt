package platform

/**
 * The TV platform a connection was made with. The name is what a saved device keeps as its
 * platformName, so getPlatformType() finds the constant again.
 */
enum class PlatformType {
    USER_PLATFORM_TIZEN;

    /**
     * Renaming the constant breaks the lookup of devices saved under the old name.
     */
    val platformName: String get() = name
}
