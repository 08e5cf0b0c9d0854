/*
 * Turns a stored hex key string into an infrared transmission for the current session mode.
 * sendCommand looks the key up in a shared map cache, then branches on the stored session state
 * name. The IR branch builds or reuses one IrHandler held in com.bumptech.glide.d.a_2, converts
 * the hex words into a frequency pattern and transmits it through the core's target. The INPUT
 * branch splits the words into two KeySequence runs and hands them to IrLedCoreProvider's core as
 * a PendingKeyTask. Both branches finish by passing null to the listener.
 */
package app.remote.session

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.util.Pair
import topbaractions.TopBarAction
import app.adapter.RemoteAdapter
import app.bridge.BridgeOwner
import app.provider.ServiceFactory as SessionBuffer
import app.callback.CallbackHolder
import app.cast.CastMode
import app.device.DeviceSupport
import app.ir.IrHandler
import app.ir.PatternAdapterType
import app.ir.code.FrequencyPattern
import app.ir.core.IrLedCore
import app.ir.data.KeyData
import app.ir.input.IrLedCoreProvider
import app.ir.key.KeySequence
import app.ir.pattern.IrPattern
import app.ir.task.PendingKeyTask
import support.Transmitters as IrTransmitter
import infrared.IrLogger as Logger
import state.StatusCodes
import app.remote3.ConnectionListener
import app.provider.ServiceFactory
import ui.statedialog.SessionState
import com.bumptech.glide.f
import kotlinx.coroutines.delay
import java.util.regex.Pattern

class RemoteSessionHandler : StatusCodes(11), BridgeOwner, ConnectionListener, RemoteAdapter {

    companion object {
        /**
         * Shared by all instances and loaded only by the first sendCommand that finds it null;
         * nothing here reloads it, so later changes to the stored map are not picked up while it
         * stays set.
         */
        var remoteMapCache: HashMap<String, String?>? = null
    }

    val remoteBridge = CallbackHolder(this)
    override fun getAdapter() = this
    override fun getBridge() = remoteBridge
    override fun getBuffer(): SessionBuffer = sessionBuffer
    override fun getPowerKeys(): ArrayList<TopBarAction?> {
        return arrayListOf(TopBarAction.POWER)
    }

    override fun getInputTypes(): ArrayList<CastMode?> {
        return arrayListOf(CastMode.REMOTE, CastMode.TOUCH_PAD, CastMode.MEDIA)
    }

    private val sessionBuffer = ServiceFactory(5)

    override suspend fun sendCommand(context: Context, key: String, listener: (Any?) -> Unit) {
        if (remoteMapCache == null) {
            remoteMapCache = f.z().c("last_used_remote_map")
        }
        val remote = remoteMapCache?.get(key)
        // A key with no entry, or with an empty one, ends the call at once with a null result and
        // sends nothing.
        if (remote == null || remote == "") listener.invoke(null)
        else {
            val curSessionState: SessionState =
                SessionState.valueOf(f.z().d("curr_session_state_name", null)!!)

            if (curSessionState == SessionState.IR) {
                // Create the shared IR handler on first use
                if (com.bumptech.glide.d.a_2 == null) {
                    // Logger, core and the detected converter type are wired into the handler
                    // before it is published, so later calls only reuse it.
                    val irHandler = IrHandler()
                    val logger = Logger(IrHandler::class.java.simpleName, 1)
                    irHandler.logger = logger
                    val irLedCore = IrLedCore(context, logger)
                    irHandler.core = irLedCore
                    val converterType = irLedCore.detect()
                    irHandler.converterType = converterType
                    irLedCore.useConverterType(converterType)
                    com.bumptech.glide.d.a_2 = irHandler
                }
                val converter = com.bumptech.glide.d.a_2!!

                val lData: MutableList<FrequencyPattern> = ArrayList<FrequencyPattern>()
                val tmpData1 = remote.split(" ")
                val batchList = ArrayList<String>(listOf(*tmpData1.toTypedArray<String>()))

                // Header: the second word is the frequency code, the other three are skipped
                batchList.removeAt(0)

                var frequency = batchList.removeAt(0).toInt(16)
                batchList.removeAt(0)
                batchList.removeAt(0)

                // Each remaining word is rewritten in place as its decimal string; a word that is
                // not valid hex throws NumberFormatException out of sendCommand, and fewer than
                // four header words make removeAt throw.
                for (i in batchList.indices) {
                    val hexVal = batchList.get(i)
                    batchList.set(i, Integer.valueOf(hexVal.toInt(16)).toString())
                }

                // Example: a frequency word of 006D starts as 109 and becomes 1000000 / (109 *
                // 0.241246), about 38028.87, truncated to 38028.
                frequency = (1000000 / (frequency * 0.241246)).toInt()

                val tmpData = IntArray(batchList.size)
                for (i in tmpData.indices) {
                    tmpData[i] = batchList.get(i).toInt()
                }
                val data: Pair<Int, IntArray> = Pair(frequency, tmpData)

                val freq = data.first!!
                val patter = data.second!!

                // Only this one FrequencyPattern is ever added, so the adapter array below holds a
                // single entry; copyOf keeps it separate from tmpData.
                lData.add(FrequencyPattern(freq, patter.copyOf()))

                // Get PatternAdapterType to convert
                val tmpPatternAdapterType: PatternAdapterType
                val deviceManufacturer = Build.MANUFACTURER
                // STRING_ARRAY is used unless the converter type's ordinal is nonzero, the maker
                // is not Samsung, DeviceSupport reports unsupported and the maker is HTC; only
                // that combination selects INTEGER_ARRAY_ALLIGNED2.
                tmpPatternAdapterType = if (converter.converterType.ordinal == 0) {
                    PatternAdapterType.STRING_ARRAY
                } else if (deviceManufacturer.equals("SAMSUNG", ignoreCase = true)) {
                    PatternAdapterType.STRING_ARRAY
                } else if (!DeviceSupport.isSupported() && deviceManufacturer.equals("HTC", ignoreCase = true)) {
                    PatternAdapterType.INTEGER_ARRAY_ALLIGNED2
                } else {
                    PatternAdapterType.STRING_ARRAY
                }

                converter.logger.log("ConverterType: " + tmpPatternAdapterType.name)

                // Get PatternAdapters
                val fPatternAdapters: Array<IrPattern?> = arrayOfNulls(lData.size)
                for (i in fPatternAdapters.indices) {
                    val b = lData.get(i)
                    val freq = b.frequency
                    val data = b.pattern

                    val adapter: IrPattern
                    when (tmpPatternAdapterType) {
                        PatternAdapterType.INTEGER_ARRAY -> adapter = IrPattern(freq, data)
                        PatternAdapterType.STRING_ARRAY -> adapter = IrPattern(freq, b.convertedPattern(2))
                        PatternAdapterType.STRING_ARRAY_COMMA_LIST -> {
                            val sb = StringBuilder(freq.toString() + "")
                            for (c in data) sb.append(',').append(c)
                            adapter = IrPattern(freq, sb.toString())
                        }
                        PatternAdapterType.INTEGER_ARRAY_ALLIGNED2 -> {
                            var tmpPattern: IntArray = data
                            // An odd-length pattern gets one trailing value of 0x000A, so 5 values
                            // become 6 and the array passed on always has even length.
                            if (tmpPattern.size % 2 != 0) {
                                val newPattern = IntArray(tmpPattern.size + 1)
                                System.arraycopy(
                                    tmpPattern,
                                    0,
                                    newPattern,
                                    0,
                                    tmpPattern.size
                                )
                                newPattern[newPattern.size - 1] = 0x000A
                                tmpPattern = newPattern
                            }

                            adapter = IrPattern(freq, tmpPattern)
                        }
                        else -> throw java.lang.IllegalArgumentException("PatternAdapterType " + tmpPatternAdapterType.name + " not supported")
                    }

                    fPatternAdapters[i] = adapter
                }

                // Find correct pattern and transmit
                val host: IrLedCore = converter.core
                val hostLogger: Logger = host.logger
                // A failed start is only logged, and transmission is still attempted below.
                try {
                    (host.target as IrTransmitter).start()
                } catch (e: java.lang.Exception) {
                    hostLogger.error(
                        "Cannot start transmitter",
                        e
                    )
                }

                // The index comes from the shared handler's counter, which is then advanced; with
                // the single adapter built here, a counter of 0 reads index 0 and is wound back to
                // 0 just below, so every call sends the same pattern.
                val mPatternAdapter: IrPattern? = fPatternAdapters[converter.counter++]

                // Reset counter to first if counter is larger than pattern count
                if (converter.counter >= fPatternAdapters.size) {
                    converter.counter = 0
                }
                try {
                    (host.target as IrTransmitter).transmit(mPatternAdapter)
                } catch (e: java.lang.Exception) {
                    hostLogger.error(
                        "Cannot transmit data",
                        e
                    )
                }

                // Reached whether or not transmit threw, because failures are only logged.
                listener.invoke(null)

            } else if (SessionState.valueOf(f.z().d("curr_session_state_name", null)!!) == SessionState.INPUT) {
                val intData: IntArray
                val list2: Array<String> = Pattern.compile(" ").split(remote)
                val array = IntArray(list2.size)
                // If any word is not hex, the whole key becomes an empty array, which then fails
                // the length check below and takes the fallback sequences.
                intData = try {
                    for (i2 in list2.indices) {
                        array[i2] = list2[i2].toInt(16)
                    }
                    array
                } catch (e: Exception) {
                    IntArray(0)
                }
                val keyData = KeyData()

                val origin = if (intData.size > 0) intData[0] else 0

                // Word 1 sets the clock frequency: 0x6D = 109 gives 4.14514645E6 / 109, about
                // 38028; a missing or zero word yields 0 instead of dividing by zero.
                val clockFreq =
                    if (intData.size > 1 && intData[1] > 0) (4.14514645E6 / intData[1]).toInt() else 0
                val valueBootPair = if (intData.size > 2) intData[2] else 0
                val valueBootSpace = if (intData.size > 3) intData[3] else 0
                val minOffset = 4

                // Words 2 and 3 are pair counts, doubled into value counts. Example: 0000 006D
                // 0002 0001 followed by six more words gives 10 values, with pairOffset 4 and
                // pairSpace 2. Since 4 + 4 + 2 ≤ 10, the first sequence is created at index 4 with
                // 4 values and the second at index 8 with 2.
                val pairOffset = valueBootPair * 2
                val pairSpace = valueBootSpace * 2

                val pattern: Array<KeySequence> =
                    if (minOffset + pairOffset + pairSpace <= intData.size) arrayOf(
                        KeySequence.create(
                            clockFreq,
                            minOffset,
                            pairOffset,
                            intData
                        ), KeySequence.create(
                            clockFreq,
                            minOffset + pairOffset,
                            pairSpace,
                            intData
                        )
                    ) else {
                        // Data shorter than its header claims is logged and replaced by two
                        // KeySequence(10) instances.
                        Log.e(
                            "Key",
                            "Invalid key ("
                                    + pairOffset + ", "
                                    + pairSpace + ", " + intData.size + ")"
                        )
                        arrayOf(
                            KeySequence(10),
                            KeySequence(10)
                        )
                    }
                keyData.sequences = pattern

                // Send key
                val irLedCore: IrLedCore = IrLedCoreProvider.getInstance(context)
                // Nothing is queued when both sequences have no pulses.
                if (pattern[0].pulses.size > 0 || pattern[1].pulses.size > 0) {
                    val pendingTask = PendingKeyTask(11, irLedCore, keyData)
                    // The target is replaced and processed while holding the core's lock, so no
                    // other code synchronizing on it can swap the target between the two steps.
                    synchronized(irLedCore) {
                        irLedCore.target = null
                        irLedCore.target = pendingTask
                        irLedCore.processPending()
                    }
                }

                // Reset irLedCore
                delay(380)
                // Runs after the 380 ms suspension above, whether or not a task was queued.
                IrLedCoreProvider.getInstance(null).reset(null)

                listener.invoke(null)
            }
            else {
                // Any stored state other than IR or INPUT ends here with a RuntimeException; the
                // state name is read again for each check and for this message.
                throw RuntimeException("What is this state? For ants? " + SessionState.valueOf(
                        f.z().d("curr_session_state_name", null)!!))
            }
        }
    }
}
