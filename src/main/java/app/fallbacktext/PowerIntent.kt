package app.fallbacktext

/** A voice command that turns the TV on or off, now or at [time]. */
class PowerIntent(val action: PowerAction, val time: String?) : FallbackIntent() {
    override val kind: FallbackType get() = FallbackType.POWER

    /**
     * Names must match the service's action parameter exactly, because valueOf reads them.
     */
    enum class PowerAction { ON, OFF, RESTART }
}
