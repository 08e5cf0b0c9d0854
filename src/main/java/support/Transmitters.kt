package support

import android.content.Context
import android.hardware.ConsumerIrManager
import app.ir.pattern.IrPattern
import infrared.IrLogger

/** An IR transmitter of the device. [create] gives the one of a transmitter type. */
abstract class Transmitters(protected val logger: IrLogger) {
    /** Prepares the transmitter before sending. */
    abstract fun start()

    /** Sends [pattern]. */
    abstract fun transmit(pattern: IrPattern?)

    /** The built-in emitter, through ConsumerIrManager. */
    class BuiltIn(private val context: Context, logger: IrLogger) : Transmitters(logger) {
        private var manager: ConsumerIrManager? = null

        override fun start() {
            // getSystemService gives null on devices without an IR emitter, so manager may stay
            // null.
            if (manager == null) manager = context.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        }

        override fun transmit(pattern: IrPattern?) {
            // Calling this before start, or without an emitter, throws. A null pattern is skipped
            // quietly.
            val irManager = manager ?: throw IllegalStateException("No IR emitter")
            val data = pattern ?: return
            // The frequency is in Hz. The pattern holds alternating on and off durations in
            // microseconds.
            irManager.transmit(data.frequency, data.pattern)
            logger.log("Sent ${data.pattern.size} durations at ${data.frequency} Hz")
        }
    }

    companion object {
        /** The transmitter of [type]; only the built-in emitter (1) can be reached. */
        @JvmStatic
        fun create(type: Int, logger: IrLogger, context: Context): Transmitters = when (type) {
            // Any other type throws, so callers must pass 1.
            1 -> BuiltIn(context, logger)
            else -> throw UnsupportedOperationException("Transmitter type $type is not available")
        }
    }
}
