package com.bravovik.remoteforsamsung

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the phone's IR emitter (hardware; Robolectric 4.18.1 publishes no consumer_ir
 * service and has no shadow for it): ConsumerIrManager without the system service. The setting
 * `-Dir.emitter=true|false` says whether the phone has an emitter (default false); each transmit
 * is recorded in [sent] and printed. Registered in robolectric.properties; the app never reads it.
 */
@Implements(ConsumerIrManager::class)
class ShadowConsumerIr {
    @RealObject
    lateinit var real: ConsumerIrManager

    /**
     * An empty body skips the real constructor, which would look up the consumer_ir service that
     * is not published.
     */
    @Implementation
    fun __constructor__(context: Context) {
    }

    @Implementation
    fun hasIrEmitter(): Boolean = System.getProperty("ir.emitter", "false").toBoolean()

    /**
     * With an emitter, one range of 30 to 60 kHz; without one, null.
     */
    @Implementation
    fun getCarrierFrequencies(): Array<ConsumerIrManager.CarrierFrequencyRange>? =
        if (hasIrEmitter()) arrayOf(real.CarrierFrequencyRange(30000, 60000)) else null

    @Implementation
    fun transmit(carrierFrequency: Int, pattern: IntArray) {
        // Without an emitter, every transmit throws and nothing is recorded.
        if (!hasIrEmitter()) throw UnsupportedOperationException("IR emitter not available")
        sent += carrierFrequency to pattern
        println("IR transmit $carrierFrequency Hz, ${pattern.size} durations (us): ${pattern.joinToString(" ")}")
    }

    /**
     * Static: shared by every test in the JVM and never cleared here, so counts build up across
     * tests.
     */
    companion object {
        /** Every transmit of this run: the carrier frequency and the pattern. */
        val sent = ArrayList<Pair<Int, IntArray>>()
    }
}
