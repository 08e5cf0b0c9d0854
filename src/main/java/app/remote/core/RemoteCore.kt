/*
 * Bundles many unrelated helpers into one class. The three untyped slots, first, second and third,
 * change meaning with the kind chosen by the constructor, so a method works only on an instance
 * built for its role. Roles include a delayed-task queue whose entries are instances pointing back
 * at it, an HTTPS GET with query building, a SQLite cursor runner, reflective method lookup and
 * invocation, image-header probing over a byte buffer or a file descriptor, infrared detection,
 * audio-wave playback, a voice mic dialog, and a channel feeding services to a listener on the
 * main thread. Each method casts the slots to the types its role expects, and a mismatch throws at
 * the cast.
 */
package app.remote.core

import app.ads2.MainActivity as HostActivity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import animatable.AnimatableValue
import audiowave.WavePlayer
import audiowave.WaveTrack
import databinding.VoiceInputBinding as VoiceDialogBinding
import buffers.ByteBufferStream
import buffers.ByteBuffers
import buffers.Checks
import app.bytes.ByteArrayBuilder
import callbacks.ReadyCallback
import callbacks.StateCallback
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.tasks.TaskCompletionSource
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.devices.ContactableDevice
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import common.ImageTypes
import common.PulsePair
import descriptors.ClassifierDescriptor
import detection.Detector
import detectors.DefaultDetector
import detectors.TypedDetector
import devices.loadDeviceDetails
import dialogs.DialogListener
import voice.ui.VoiceInputView as VoiceDialog
import app.ads2.MainActivity as VoiceFragment
import helpers.RunnableCallable
import imaging.ImageReader
import imaging.RecyclableStream
import infrared.IrLogger
import keyframes.ShapeAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.TransportListener
import logevents.LoggingEvent
import logging.Logger
import logsupport.DelegatingLogger
import masking.Mask
import model.IrPattern
import model.StreamConsumer
import network.HttpResponse
import objects.ObjectHelpers
import overlays.OverlayState
import parsers.HeaderParser
import playback.WaveSource
import probes.ProbeContext
import rows.DetailRow
import rows.LabeledRow
import rpc.CallObserver
import rpc.FailureRunnable
import rpc.MessageProducer
import rpc.RequestRunnable
import rpc.StreamListener
import rpcattrs.Attributes
import runners.ReadyRunnable
import app.topstrip.ui2.TouchPadListener as StripScreen
import services.DetailsService
import services.Service
import services.ServiceListener
import settings.AppData
import signal.PulseGenerator
import speech.MicState
import speech.SpeechSession
import strip.StripAction
import strip.StripListener
import app.strip.CollectionStripView as StripPanel
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import support.Transmitters
import tasks.DispatchRunnable
import transport.SerialExecutor
import utils.Utils
import voice.VoiceHost
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Queue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext

// The kind selects which behaviour the shared members follow.
class RemoteCore(@JvmField val kind: Int) : ImageReader, StreamListener, TransportListener, ReadyCallback,
    voice.ui.VoiceInputCallback,
    StateCallback, StripListener, StripAction, DialogListener, Logger {

    /**
     * First slot: the role's primary input, such as the owner screen, context, URL, database,
     * queue executor or scheduled runnable.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot: for example the query map, cursor query, header parsers, scheduled future,
     * speech session, current WaveTrack or service channel, depending on kind.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third slot: for example request headers, the transmitter, the owning queue of an entry, mic
     * state, the pending wave source or the event queue, depending on kind.
     */
    @JvmField
    var third: Any? = null

    /** The page or screen the core works for. */
    var owner: Any?
        get() = first
        set(value) {
            // owner and host both read first, so setting owner also changes what the voice code
            // treats as its host.
            first = value
        }

    /** The view the core reports to. */
    var callback: Any?
        get() = second
        set(value) {
            // callback shares second with the speech session and the service channel, so assigning
            // one replaces the other on the same instance.
            second = value
        }

    /** What takes the taps of the strip the core drives. */
    var buttonClickListener: Any?
        get() = third
        set(value) {
            // buttonClickListener shares third with state and with the MicState values that the
            // mic methods write.
            third = value
        }

    /** The strip's key bank while it is open, for the strip core. */
    var pickerView: Any? = null

    /** The screen that hosts the voice command, for the voice core. */
    val host: Any?
        get() = first

    /** The voice command controller working for the voice core. */
    var listener: app.error2.VoiceCommandController? = null

    /** Where the voice command is, for the voice core. */
    var state: voice.VoiceState?
        get() = third as voice.VoiceState?
        set(value) {
            // The getter casts whatever third last held to VoiceState, including values stored by
            // startListening, setMicTitle and onMicClick.
            third = value
        }

    /** Shows [message] on the voice banner, which then waits for the next tap of the mic. */
    fun showMessage(message: String) = setMicTitle(message)

    /**
     * Fills only first; second and third stay null until a caller or method sets them.
     */
    constructor(value: Any?, kind: Int) : this(kind) {
        first = value
    }

    /**
     * Kind 4 is read by readOrientation, decodeBitmap and readImageType, which expect a ByteBuffer
     * in first, header parsers in second and an ArrayPool in third. This constructor can fill all
     * three.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds parallel lists for kind 17. For index i, second holds a ShapeAnimation of mask i's
     * path keyframes and third holds the animation created from its opacity. The three lists
     * therefore keep the same length and order.
     */
    constructor(masks: List<*>) : this(17) {
        first = masks
        second = ArrayList<Any?>(masks.size)
        third = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val path = (masks[i] as Mask).path
            (second as ArrayList<Any?>).add(ShapeAnimation(path.keyframes as List<*>))
            val opacity: AnimatableValue = (masks[i] as Mask).opacity
            (third as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 13 infrared core: the context goes in first and the logger in second. third stays null
     * until createTransmitter succeeds.
     */
    constructor(context: Context, logger: IrLogger) : this(13) {
        first = context
        second = logger
        Log.w("IR", "InfraRed v3.3")
        logger.log("InfraRed v3.3")
    }

    /**
     * Kind 2: third holds the host name that buildSettingsUrl uses as the URL authority.
     */
    constructor(appData: AppData, blockingContext: CoroutineContext) : this(2) {
        first = appData
        second = blockingContext
        third = "firebase-settings.crashlytics.com"
    }

    /**
     * Kind 9 GET request: third starts as an empty header map, and executeGet adds each of its
     * entries as a request property.
     */
    constructor(url: String, queryParams: HashMap<*, *>) : this(9) {
        first = url
        second = queryParams
        third = HashMap<String, String>()
    }

    /**
     * Kind 6: the observer goes in first and the consumer in second. third is the deque that
     * messagesAvailable appends streams to.
     */
    constructor(consumer: StreamConsumer, observer: CallObserver) : this(6) {
        third = ArrayDeque<InputStream>()
        second = consumer
        first = observer
    }

    /**
     * Kind 20: outer may be null. It is stored as given in third.
     */
    constructor(classifierDescriptor: ClassifierDescriptor, arguments: List<*>, outer: RemoteCore?) : this(20) {
        first = classifierDescriptor
        second = arguments
        third = outer
    }

    /**
     * Kind 18 queue entry: third points back at the owning kind 0 queue and first holds the
     * runnable. second receives the future in schedule and is cleared by cancelTask.
     */
    constructor(queue: RemoteCore, runnable: Runnable) : this(18) {
        third = queue
        first = runnable
    }

    /**
     * Kind 5 uses the layout that every kind other than 4 follows in readOrientation,
     * readImageType and decodeBitmap: ArrayPool in first, parsers in second, descriptor wrapper in
     * third.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>, arrayPool: ArrayPool) : this(5) {
        Checks.checkNotNull(arrayPool, "Argument must not be null")
        first = arrayPool
        Checks.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = com.bumptech.glide.load.data.h(descriptor)
    }

    /**
     * Kind 0 queue. first is a QueueExecutor given this instance, second lists the live scheduled
     * entries, and third lists timer ids that schedule runs with no delay.
     */
    constructor() : this(0) {
        third = ArrayList<Any?>()
        second = ArrayList<Any?>()
        first = QueueExecutor(this)
    }

    /**
     * Kind 15: queryCursor runs query against database. third may later hold a cursor factory from
     * setQueryArgs.
     */
    constructor(database: SQLiteDatabase, query: String) : this(15) {
        first = database
        second = query
    }

    /**
     * Kind 3: each argument is checked before it is stored, in order addresses, attrs,
     * customOptions. toString prints all three.
     */
    constructor(addresses: List<*>, attrs: Attributes, customOptions: Array<Array<Any?>>) : this(3) {
        Utils.checkNotNull(addresses, "addresses are not set")
        first = addresses
        Utils.checkNotNull(attrs, "attrs")
        second = attrs
        Utils.checkNotNull(customOptions, "customOptions")
        third = customOptions
    }

    private fun releaseResources() {
    }

    private fun releaseCallbacks() {
    }

    /**
     * Sends on the IO dispatcher into the channel returned by getOrCreateChannel. That channel is
     * unlimited, so send does not wait for capacity.
     */
    suspend fun runService(serviceParams: Service) {
        withContext(Dispatchers.IO) {
            getOrCreateChannel().send(serviceParams)
        }
    }

    // Reuses the stored channel while it is still open, otherwise stores a new unlimited one
    fun getOrCreateChannel(): Channel<Service> {
        val channel = second as Channel<Service>?
        return if (channel == null || channel.isClosedForSend || channel.isClosedForReceive) {
            // The new channel is written back to second so that later sends and the consuming loop
            // share it.
            Channel<Service>(Channel.UNLIMITED).also { second = it }
        } else {
            channel
        }
    }

    /**
     * After this, queryCursor passes the object stored in third to rawQueryWithFactory instead of
     * calling rawQuery.
     */
    fun setQueryArgs(vararg args: Any?) {
        third = androidx.sqlite.db.framework.a(args, 2)
    }

    /**
     * Runs on a kind 18 entry. checkThread on the owning queue must pass first. Without a future
     * nothing happens, so a second cancel is a no-op. cancel(false) leaves a task that has already
     * started uninterrupted.
     */
    fun cancelScheduled() {
        (third as RemoteCore).checkThread()
        (second as ScheduledFuture<*>?)?.let {
            it.cancel(false)
            cancelTask()
        }
    }

    /**
     * Keeps at most one transmitter per instance: a repeat call logs a warning and returns. If
     * creation throws, the error is logged and third stays null, so a later call tries again.
     */
    fun createTransmitter(frequency: Int) {
        val irTask = third as Transmitters?
        val irInfo = second as IrLogger
        if (irTask != null) {
            Log.w(irInfo.tag, "Transmitter already created!")
            return
        }
        try {
            third = Transmitters.create(frequency, irInfo, first as Context)
        } catch (e: Exception) {
            irInfo.error(
                "Error on create transmitter: " + androidx.recyclerview.widget.a.v(frequency),
                e
            )
        }
    }

    /**
     * Tries detectors in a fixed order: the default one at level 5, then typed 1, 2 and 0. It
     * returns the type of the first that reports support for the probe context. If none does, the
     * result stays 1.
     */
    fun detectDevice(): Int {
        val protocolAnalyzers = ArrayList<Detector>()
        val irInfo = second as IrLogger
        val probeContext = ProbeContext(16, first as Context, irInfo, false)
        irInfo.log("Build.MANUFACTURER: " + Build.MANUFACTURER)
        val defaultDetector = DefaultDetector()
        defaultDetector.level = 5
        protocolAnalyzers.add(defaultDetector)
        protocolAnalyzers.add(TypedDetector(1))
        protocolAnalyzers.add(TypedDetector(2))
        protocolAnalyzers.add(TypedDetector(0))
        irInfo.log("Detection started")
        var detect = 1
        for (analyzer in protocolAnalyzers) {
            if (analyzer.isSupported(probeContext)) {
                detect = analyzer.type()
                break
            }
        }
        irInfo.log("Detection result: " + androidx.recyclerview.widget.a.v(detect))
        return detect
    }

    fun schedule(timerId: TimerId?, delayMs: Long, runnable: Runnable): RemoteCore {
        var delay: Long = delayMs
        // A timer id listed in third is run at once. For example, schedule(id, 5000, r) uses delay
        // 0 when id is in that list.
        if ((third as ArrayList<*>).contains(timerId)) delay = 0L
        System.currentTimeMillis()
        val entry = RemoteCore(this, runnable)
        val queue = first as QueueExecutor
        val task = DispatchRunnable(entry, 13)
        // The executor is used under the queue's monitor, so scheduling is serialized with other
        // code that locks the same QueueExecutor.
        val scheduledFuture = synchronized(queue) {
            queue.executor.schedule(task, delay, TimeUnit.MILLISECONDS)
        }
        // cancelScheduled cancels through this field, and cancelTask requires it to be non-null.
        entry.second = scheduledFuture
        (second as ArrayList<Any?>).add(entry)
        return entry
    }

    /**
     * Wraps the runnable and a TaskCompletionSource in one task and hands it to the queue. If
     * execute rejects it, for instance after shutdownOnError, the exception is logged and the
     * runnable never runs.
     */
    fun postToQueue(runnable: Runnable) {
        val task = RunnableCallable(runnable, 4)
        val queue = first as QueueExecutor
        val completion = TaskCompletionSource<Any?>()
        try {
            queue.execute(androidx.room.DispatchRunnable(22, completion, task))
        } catch (e: RejectedExecutionException) {
            com.bumptech.glide.e_2.k(2, RemoteCore::class.java.simpleName, "Refused to enqueue task after panic")
        }
        completion.task
    }

    /**
     * Builds the URL from first and the query map in second. It then opens the connection with
     * 10-second read and connect timeouts, copies each header from third, and returns the status
     * code with the UTF-8 body. The cast fails for a non-https URL.
     */
    @Throws(IOException::class)
    fun executeGet(): HttpResponse {
        var connection: HttpsURLConnection? = null
        var input: InputStream? = null
        return try {
            val url = appendQuery(first as String, second as Map<String, String?>)
            val message = "GET Request URL: $url"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in third as HashMap<String, String>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            val responseCode = connection.responseCode
            // HttpURLConnection throws from getInputStream for error statuses, so such responses
            // surface as IOException rather than as an HttpResponse. The finally block still
            // closes and disconnects.
            input = connection.inputStream
            val responseBody = if (input != null) streamToString(input) else null
            val response = HttpResponse()
            response.code = responseCode
            response.body = responseBody
            response
        } finally {
            input?.close()
            connection?.disconnect()
        }
    }

    /**
     * Calls consumer once on the first row and returns 1, or returns 0 for an empty result. use
     * closes the cursor on both paths and when consumer throws.
     */
    fun queryFirst(consumer: CursorConsumer): Int {
        queryCursor().use {
            if (it.moveToFirst()) {
                consumer.accept(it)
                return 1
            }
            return 0
        }
    }

    /**
     * A new cursor sits before the first row, so moveToNext visits every row. For three rows,
     * consumer runs three times and the method returns 3.
     */
    fun queryAll(consumer: CursorConsumer): Int {
        queryCursor().use {
            var count = 0
            while (it.moveToNext()) {
                count += 1
                consumer.accept(it)
            }
            return count
        }
    }

    /**
     * second holds the method name, third the parameter types (null means none) and first an
     * optional required return type. A missing name gives null. With required type Object, a
     * method returning String passes; with required type String, a method returning Object is
     * rejected.
     */
    fun getMatchingMethod(clazz: Class<*>): Method? {
        val method = second as String? ?: return null
        val parameterTypes = third as Array<Class<*>>?
        val matchingMethod = findPublicMethod(clazz, method, parameterTypes)
        if (matchingMethod != null) {
            val returnType = first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(matchingMethod.returnType)) {
                return null
            }
        }
        return matchingMethod
    }

    /**
     * For the logging role, first holds the logger's name string.
     */
    override fun getName(): String {
        return first as String
    }

    /**
     * Searches the host's bound content view for the dialog tagged 9801. A null host or a missing
     * view yields null.
     */
    fun findDialog(): VoiceDialog? {
        val host = first as VoiceHost?
        val view = host?.let { (it as VoiceFragment).requireBinding().content }
        return view?.findViewWithTag<VoiceDialog>(9801)
    }

    /**
     * Sends each service in list order. A null list sends nothing.
     */
    suspend fun processServices(services: List<requests.ServiceRequest>?) {
        services?.forEach { service ->
            runService(service)
        }
    }

    /**
     * The rows start with the labeled device IP. Rows loaded on the IO dispatcher by
     * loadDeviceDetails follow when that call returns non-null. The title is kept in third before
     * the DetailsService is sent.
     */
    suspend fun fetchDeviceInfo(context: Context, device: ContactableDevice) {
        val label = context.getString(R.string.wol_endpoint)
        val requests: ArrayList<DetailRow> = arrayListOf(
            LabeledRow(
                label,
                device.ip
            )
        )
        val deviceRequests = withContext(Dispatchers.IO) {
            loadDeviceDetails(context, device)
        }
        if (deviceRequests != null) {
            requests.addAll(deviceRequests)
        }
        val title = context.getString(R.string.tracker_endpoint)
        third = title
        runService(DetailsService(title, requests))
    }

    /**
     * A null args array calls the method with no arguments. A missing method becomes an
     * AssertionError, and so does an access error, with the cause attached.
     * InvocationTargetException propagates unchanged; invokeUnwrapped handles it.
     */
    fun invokeMethod(args: Array<Any?>?, `object`: Any): Any? {
        val method = getMatchingMethod(`object`.javaClass)
            ?: throw AssertionError("Method " + second + " not supported for object " + `object`)
        try {
            return method.invoke(`object`, *(args ?: emptyArray()))
        } catch (e: IllegalAccessException) {
            val ae = AssertionError("Unexpectedly could not call: $method")
            ae.initCause(e)
            throw ae
        }
    }

    /**
     * A missing method or an inaccessible one is skipped silently. A RuntimeException thrown by
     * the target is rethrown as is, and any other target exception is wrapped in an
     * AssertionError.
     */
    fun invokeQuietly(args: Array<Any?>?, `object`: Any) {
        try {
            val method = getMatchingMethod(`object`.javaClass) ?: return
            try {
                method.invoke(`object`, *(args ?: emptyArray()))
            } catch (e: IllegalAccessException) {
                // Inaccessible methods are skipped
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val ae = AssertionError("Unexpected exception")
            ae.initCause(targetException)
            throw ae
        }
    }

    /**
     * Unlike invokeQuietly, a missing method still throws an AssertionError through invokeMethod.
     * Only the target's own exceptions are unwrapped here.
     */
    fun invokeUnwrapped(args: Array<Any?>?, `object`: Any): Any? {
        try {
            return invokeMethod(args, `object`)
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val ae = AssertionError("Unexpected exception")
            ae.initCause(targetException)
            throw ae
        }
    }

    /**
     * Runs on a kind 18 entry: clears its future, then removes this entry from the owning queue's
     * list. The non-null test and the remove result are each passed along with the messages shown.
     */
    fun cancelTask() {
        com.bumptech.glide.d.p(
            second != null,
            "Caller should have verified scheduledFuture is non-null."
        )
        second = null
        com.bumptech.glide.d.p(((third as RemoteCore).second as ArrayList<Any?>).remove(this), "Delayed task not found.")
    }

    // Plays the pending source when nothing is playing and drops it if it yields no wave
    @Synchronized
    fun releaseIfUnused() {
        // second holds the WaveTrack in progress, so a pending source waits while it is non-null.
        if (second == null) {
            val source = third as WaveSource?
            if (source != null && !startPlayback(source.createWave()) && third != null) {
                third = null
            }
        }
    }

    /**
     * The strip is deactivated first. Only a StripPanel as the container's first child is closed,
     * so a null screen or any other first child leaves it open.
     */
    fun dismissOverlay(view: TopStripView) {
        view.setActive(false)
        val container = (first as StripScreen?)?.binding?.container
        val strip = container?.children?.firstOrNull() as? StripPanel
        strip?.close()
    }

    /**
     * While listening or loading, a tap stops recording without cancelling, keeps the session and
     * resets the title. In any other state it also stops the sine animation, drops the session and
     * dismisses the dialog.
     */
    fun onMicClick(dialog: VoiceDialog) {
        when (third) {
            MicState.LISTENING,
            MicState.LOADING -> {
                third = MicState.IDLE
                stopListening(shouldCancel = false, retryIfPending = false)
                val title = dialog.context.getString(R.string.vc_sheet_speak_now)
                setMicTitle(title)
            }

            else -> {
                stopListening(shouldCancel = true, retryIfPending = true)
                dialog.dismiss(true)
            }
        }
    }

    /**
     * Drains the producer until next returns null, appending each stream to the deque in third in
     * arrival order.
     */
    override fun messagesAvailable(producer: MessageProducer) {
        while (true) {
            val stream = producer.next() ?: return
            (third as ArrayDeque<InputStream>).add(stream)
        }
    }

    /**
     * shutdownNow halts the queue's executor, after which postToQueue's execute calls are rejected
     * and logged. The error is then handed to a task posted on the main looper.
     */
    fun shutdownOnError(e: Throwable) {
        (first as QueueExecutor).executor.shutdownNow()
        Handler(Looper.getMainLooper()).post(DispatchRunnable(e, 12))
    }

    override fun isDebugEnabled(): Boolean {
        return true
    }

    /**
     * Only the delegate logger from second and the args are kept: format strings and messages are
     * dropped. For example, info("x {}", a, b) queues an event whose args are [a, b].
     */
    fun enqueueEvent(args: Array<out Any?>?) {
        val event = LoggingEvent()
        System.currentTimeMillis()
        event.logger = second as DelegatingLogger
        event.args = args
        Thread.currentThread().name
        (third as Queue<LoggingEvent>).add(event)
    }

    override fun info(format: String?, arg1: Any?, arg2: Any?) {
        enqueueEvent(arrayOf<Any?>(arg1, arg2))
    }

    /**
     * Stores the wave in second and registers this as its listener. The music stream is raised to
     * volumePercent of its maximum but never lowered: with max 15 and 60 percent the target is
     * 15*60/100 = 9, so 5 becomes 9 and 12 stays 12. A wave without a track completes immediately.
     * Only a null wave returns false.
     */
    fun startPlayback(wave: WaveTrack?): Boolean {
        second = wave
        if (wave != null) {
            wave.listener = this
            val track = wave.track
            if (track != null) {
                val player: WavePlayer = wave.player
                val audioManager = player.audioManager
                val maxSystemVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val newVolume = maxSystemVolume * player.volumePercent / 100
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (currentVolume < newVolume) {
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        newVolume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                    )
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                audioManager.requestAudioFocus(
                    player,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
                )
                Log.d("AudioWave", "Playback duration ${wave.durationMs}ms")
                track.play()
            } else {
                wave.complete()
            }
            return true
        }
        return false
    }

    override fun isTraceEnabled(): Boolean {
        return true
    }

    /**
     * Replaces any pending source, then tries to start it at once through releaseIfUnused. Both
     * methods lock this instance.
     */
    @Synchronized
    fun setCachedResult(result: WaveSource?) {
        if (third != null) {
            third = null
        }
        third = result
        releaseIfUnused()
    }

    override fun trace(msg: String?) {
        enqueueEvent(null)
    }

    /**
     * Consumes the channel until it is closed, delivering each service to the listener in first on
     * the main dispatcher. Cancellation of the calling scope also lands in the catch below,
     * because CancellationException is an Exception.
     */
    suspend fun processServicesLoop() {
        try {
            val channel = getOrCreateChannel()
            second = channel
            for (service in channel) {
                println("Moving on to the next service")
                withContext(Dispatchers.Main) {
                    (first as ServiceListener?)?.onService(service)
                }
            }
        } catch (e: Exception) {
            println("Error processing service: " + e.localizedMessage)
            (first as ServiceListener?)?.let {
                // a details view's loop ends with its screen's scope: there is no main screen to refresh
                val activity = it as? HostActivity ?: return
                OverlayState.holder
                if (Utils.overlayController().isShowing) {
                    Utils.overlayController().hide(true)
                    activity.controls.refresh()
                }
            }
        }
    }

    /**
     * For kind 4, each parser reads the rewound buffer, which is rewound again after each try so
     * the next parser starts at the beginning. For other kinds, each parser gets a fresh stream
     * over the descriptor, released afterwards. The first result other than -1 wins: parsers
     * returning -1 then 6 give 6.
     */
    @Throws(IOException::class)
    override fun readOrientation(): Int {
        when (kind) {
            4 -> {
                val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)
                val arrayPool = third as ArrayPool
                if (byteBuffer != null) {
                    val parsers = second as List<HeaderParser>
                    val size = parsers.size
                    for (i in 0 until size) {
                        val orientation = try {
                            parsers[i].getBufferOrientation(byteBuffer, arrayPool)
                        } finally {
                            ByteBuffers.rewind(byteBuffer)
                        }
                        if (orientation != -1) {
                            return orientation
                        }
                    }
                    return -1
                }
                return -1
            }
            else -> {
                val rewindableStream = third as com.bumptech.glide.load.data.h
                val arrayPool = first as ArrayPool
                val imageHeaderParserList = second as List<HeaderParser>
                val numParsers = imageHeaderParserList.size
                for (i in 0 until numParsers) {
                    val parser = imageHeaderParserList[i]
                    var imageInputStream: RecyclableStream? = null
                    val orientation = try {
                        imageInputStream = RecyclableStream(FileInputStream(rewindableStream.d().fileDescriptor), arrayPool)
                        parser.getStreamOrientation(imageInputStream, arrayPool)
                    } finally {
                        imageInputStream?.release()
                        rewindableStream.d()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                }
                return -1
            }
        }
    }

    /**
     * With no dialog found this returns without touching third, so the mic state stays as it was.
     */
    fun setMicTitle(title: String) {
        val dialog = findDialog() ?: return
        third = MicState.IDLE
        dialog.setMicBtnPhase(title)
    }

    override fun debug(msg: String?) {
        enqueueEvent(null)
    }

    /**
     * No selection arguments are passed, so query must be complete as stored in second.
     */
    fun queryCursor(): Cursor {
        val factory = third as androidx.sqlite.db.framework.a?
        val query = second as String
        val database = first as SQLiteDatabase
        if (factory != null)
            return database.rawQueryWithFactory(factory, query, null, null)
        else
            return database.rawQuery(query, null)
    }

    /**
     * The work is enqueued on the SerialExecutor in first rather than run on the calling thread.
     * onRequest and onFailure do the same.
     */
    override fun onReadyChanged(ready: Boolean) {
        val runnable = ReadyRunnable(1, this, ready)
        (first as SerialExecutor).enqueue(runnable)
    }

    /**
     * The state is set to LISTENING before the launch, so a tap arriving before listen starts
     * already takes onMicClick's stop branch. The launch runs in the host's lifecycle scope.
     */
    fun startListening(dialog: VoiceDialog) {
        third = MicState.LISTENING
        val host = first as VoiceHost?
        if (host != null) {
            (host as VoiceFragment).lifecycleScope.launch(Dispatchers.Main) {
                host.listen(dialog)
            }
        }
    }

    override fun debug(format: String?, vararg args: Any?) {
        enqueueEvent(args)
    }

    /**
     * shouldCancel also stops the sine animation. Recording and the request queue stop whenever a
     * session is stored, and retryIfPending then drops that session from second.
     */
    fun stopListening(shouldCancel: Boolean, retryIfPending: Boolean) {
        if (shouldCancel) {
            val binding = findDialog()?.binding as VoiceDialogBinding?
            val sineWave = binding?.sineView
            if (sineWave != null) {
                sineWave.removeCallbacks(sineWave.animationRunnable)
            }
        }
        val mgr = second as SpeechSession?
        mgr?.apply {
            speechManager.stopRecording()
            sdkManager.requestQueue?.stop()
        }

        if (retryIfPending) {
            second = null
        }
    }

    override fun onRequest(count: Int) {
        val runnable = RequestRunnable(this, count, 0)
        (first as SerialExecutor).enqueue(runnable)
    }

    /**
     * Closing ends the for loop in processServicesLoop normally once buffered services are
     * delivered, so its catch-block cleanup does not run.
     */
    fun closeChannel() {
        try {
            val channel = second as Channel<Service>?
            channel?.close(null)
        } catch (e: Exception) {
            println("Error processing service: " + e.localizedMessage)
        }
    }

    override fun log(vararg args: Any?) {
        enqueueEvent(args)
    }

    /**
     * Kind 4 decodes from the rewound buffer. Every other kind decodes from the descriptor held by
     * the wrapper in third.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        when (kind) {
            4 -> {
                val buffer = ByteBuffers.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            else -> {
                return BitmapFactory.decodeFileDescriptor(
                    (third as com.bumptech.glide.load.data.h).d().fileDescriptor,
                    null,
                    options
                )
            }
        }
    }

    override fun onFailure(cause: Throwable?) {
        val runnable = FailureRunnable(1, this, cause)
        (first as SerialExecutor).enqueue(runnable)
    }

    /**
     * The current thread must be the QueueExecutor's own thread. A mismatch reports both thread
     * names and ids, then throws.
     */
    fun checkThread() {
        val thread = Thread.currentThread()
        val queue = first as QueueExecutor
        val expectedThread = queue.thread
        if (expectedThread != thread) {
            com.bumptech.glide.d.h(
                "We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d",
                expectedThread.name,
                queue.thread.id,
                thread.name,
                thread.id
            )
            throw NullPointerException()
        }
    }

    override fun info(format: String?, vararg args: Any?) {
        enqueueEvent(args)
    }

    override fun trace(arg: Any?, format: String?) {
        enqueueEvent(arrayOf<Any?>(arg))
    }

    override fun info(value: Int?) {
        enqueueEvent(arrayOf<Any?>(value))
    }

    override fun info(msg: String?) {
        enqueueEvent(null)
    }

    override fun error(e: Exception?) {
        enqueueEvent(null)
    }

    override fun warn(msg: String?) {
        enqueueEvent(null)
    }

    /**
     * Neither branch does any work.
     */
    override fun endReading() {
        when (kind) {
            4 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Kind 3 prints addrs, attrs and customOptions, the last through deepToString so that nested
     * arrays show their elements. Other kinds use the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                val helper = ObjectHelpers.toStringHelper(this)
                helper.add(first, "addrs")
                helper.add(second, "attrs")
                helper.add(Arrays.deepToString(third as Array<Array<Any?>>), "customOptions")
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    override fun warn(format: String?, vararg args: Any?) {
        enqueueEvent(args)
    }

    override fun error(msg: String?) {
        enqueueEvent(null)
    }

    override fun debug(arg: Any?, format: String?) {
        enqueueEvent(arrayOf<Any?>(arg))
    }

    override fun error(msg: String?, e: Exception?) {
        enqueueEvent(null)
    }

    override fun warn(msg: String?, e: UnsupportedOperationException?) {
        enqueueEvent(null)
    }

    /**
     * Kind 4 hands the whole parser list and rewound buffer to ImageTypes.getType. Other kinds
     * give each parser a fresh stream and return the first type that is not UNKNOWN, or UNKNOWN if
     * all parsers fail.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageHeaderParser.ImageType {
        when (kind) {
            4 -> {
                val byteBuffer = ByteBuffers.rewind(first as ByteBuffer)
                return ImageTypes.getType(second as List<HeaderParser>, byteBuffer)
            }
            else -> {
                val rewindableStream = third as com.bumptech.glide.load.data.h
                val arrayPool = first as ArrayPool
                val imageHeaderParserList = second as List<HeaderParser>
                val numParsers = imageHeaderParserList.size
                for (i in 0 until numParsers) {
                    val parser = imageHeaderParserList[i]
                    var imageInputStream: RecyclableStream? = null
                    val type = try {
                        imageInputStream = RecyclableStream(FileInputStream(rewindableStream.d().fileDescriptor), arrayPool)
                        parser.getType(imageInputStream)
                    } finally {
                        imageInputStream?.release()
                        rewindableStream.d()
                    }
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    companion object {

        /**
         * Values are URL-encoded as UTF-8 and null values become empty. For example, with base
         * "/p" and a="x y", b=null the result is "/p?a=x+y&b=". A base already containing "?" gets
         * "&" first, unless it ends with "&".
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQuery(url: String, queryAttrs: Map<String, String?>): String {
            val sb = StringBuilder()
            val iterator = queryAttrs.entries.iterator()

            with(iterator.next()) {
                sb.append(key)
                    .append("=")
                    .append(value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            }

            for (queryAttr in iterator) {
                sb.append("&").append(queryAttr.key).append("=")
                sb.append(queryAttr.value?.let { URLEncoder.encode(it, "UTF-8") } ?: "")
            }
            var query = sb.toString()

            if (query.isEmpty()) {
                return url
            }

            if (url.contains("?")) {
                query = if (!url.endsWith("&")) "&$query" else query
            } else {
                query = "?$query"
            }
            return "$url$query"
        }

        /**
         * Reads 8192-character chunks until read returns -1. The caller closes the stream, as
         * executeGet does in its finally block.
         */
        private fun streamToString(inputStream: InputStream): String {
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            val buffer = CharArray(8192)
            val stringBuilder = StringBuilder()
            var charReader: Int
            while (reader.read(buffer).also { charReader = it } != -1) {
                stringBuilder.append(buffer, 0, charReader)
            }
            return stringBuilder.toString()
        }

        /**
         * For a non-public class, the search climbs to the superclass so that the method is
         * reached through a public type, and it returns null once superclass is null. A missing
         * method or a non-public one also gives null.
         */
        @JvmStatic
        fun findPublicMethod(
            clazz: Class<*>?, methodName: String, args: Array<Class<*>>?
        ): Method? {
            if (clazz == null) {
                return null
            }
            val method = try {
                if ((clazz.modifiers and Modifier.PUBLIC) == 0) {
                    return findPublicMethod(clazz.superclass, methodName, args)
                }
                clazz.getMethod(methodName, *(args ?: emptyArray()))
            } catch (e: NoSuchMethodException) {
                return null
            }
            if ((method.modifiers and Modifier.PUBLIC) == 0) {
                return null
            }
            return method
        }

        /**
         * Builds the settings URL with the https scheme and the authority from third. The path
         * segments end with the app id and "settings", and the build and display versions are
         * added as query parameters.
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(contentValues: RemoteCore): URL {
            val appData = contentValues.first as AppData
            return URL(
                Uri.Builder()
                    .scheme("https")
                    .authority(contentValues.third as String)
                    .appendPath("spi")
                    .appendPath("v2")
                    .appendPath("platforms")
                    .appendPath("android")
                    .appendPath("gmp")
                    .appendPath(appData.appId)
                    .appendPath("settings")
                    .appendQueryParameter("build_version", appData.version.buildVersion)
                    .appendQueryParameter("display_version", appData.version.displayVersion)
                    .build()
                    .toString()
            )
        }

        /**
         * Uses the native voice-call output rate or 44100, whichever is higher, a carrier at half
         * the pattern frequency, and amplitude int(0.95*32768) = 31129. Each pulse pair adds a
         * mark and a space, each halved with rounding up: mark 561 gives 281. No data or no output
         * yields null.
         */
        @JvmStatic
        fun buildWaveform(wave: RemoteCore, data: IrPattern?): WaveTrack? {
            val context = wave.first as WavePlayer
            val amp = 0.95
            val sampleRate = Math.max(
                AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_VOICE_CALL),
                44100
            )
            val oos = ByteArrayBuilder().apply {
                buffer = ByteArray(1)
                count = 0
            }
            if (data != null) {
                val ost = PulseGenerator().apply {
                    offset = 0
                    rate = sampleRate
                    carrier = data.frequency / 2
                    amplitude = (Math.min(Math.max(amp, 0.0), 1.0) * 32768.0).toInt()
                }
                for (sample in data.pulses as Array<PulsePair>) {
                    oos.append(ost.generate((sample.mark + 1) / 2, 1))
                    oos.append(ost.generate((sample.space + 1) / 2, 3))
                }
            }
            val waveformStream = oos.buffer.copyOf(oos.count)
            return if (waveformStream.size > 0) WaveTrack(context, sampleRate, waveformStream) else null
        }
    }

}
