package detectors

import detection.Detector
import probes.ProbeContext

/**
 * Finds a transmitter of [type] that has no system service: none of them can be reached on this
 * platform, so none is reported.
 */
class TypedDetector(private val type: Int) : Detector {
    /**
     * This always returns false, whatever the probe. type still reports the given value.
     */
    override fun isSupported(probe: ProbeContext): Boolean = false

    override fun type(): Int = type
}
