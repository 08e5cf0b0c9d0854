package screens

/**
 * Where the "if you need help" box is shown, which picks its wording.
 */
enum class ScreenType {
    CONNECTION_INSTRUCTIONS
}
