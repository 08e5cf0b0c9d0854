package detection

import probes.ProbeContext

/** Tells whether one kind of IR transmitter is on the device. */
interface Detector {
    /**
     * True only when the transmitter can be reached through the probe's context.
     */
    fun isSupported(probe: ProbeContext): Boolean

    /** The transmitter type this detector finds (see androidx.recyclerview.widget.a.v). */
    fun type(): Int
}
