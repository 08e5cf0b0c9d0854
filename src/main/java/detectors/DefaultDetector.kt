package detectors

import android.content.Context
import android.hardware.ConsumerIrManager
import detection.Detector
import probes.ProbeContext

/** Finds the built-in IR emitter through ConsumerIrManager; [level] is the least API level tried. */
class DefaultDetector : Detector {
    /**
     * At 0, every API level passes the version check.
     */
    var level = 0

    override fun isSupported(probe: ProbeContext): Boolean {
        // Below level, the detector returns false without asking the system service or logging.
        if (android.os.Build.VERSION.SDK_INT < level) return false
        // A missing ConsumerIrManager counts as no emitter, not as an error.
        val manager = probe.context.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        val found = manager?.hasIrEmitter() == true
        probe.logger.log("ConsumerIrManager emitter: $found")
        return found
    }

    override fun type(): Int = 1
}
