/*
 * Serves many unrelated roles from one class: the constructors set an int kind and a single
 * untyped target, and each method casts target to the type it needs. A method therefore works only
 * on an instance whose target holds that type, and it fails at its cast otherwise. The int
 * constructor, then, build and toString read kind; every other method depends on target alone. The
 * roles include reading class-header annotation arguments, App Check and reCAPTCHA task
 * continuations, a pooled-item queue, CRC-tracked byte reads over a gzip input buffer, Remote
 * Config setup and fetch-then-activate, saved-device dialogs and links for the search screen,
 * Glide loader factories, a sign-in storage singleton, cached Crashlytics settings and session
 * events.
 */
package app.multiplex

import adhost.AdOverlayHost

import appcheck.TokenResult

import binary.AnnotationArgumentVisitor
import binary.AnnotationArrayArgumentVisitor

import builders.MapBuilder

import cache.ModelCache

import callables.SettingsCallable

import callbacks.FetchCallback

import common.IoUtils

import constants.ClassLiteralValue

import construction.InstanceFactory

import continuations.FetchContinuation

import core.AppRegistry
import core.SuccessStep

import datatransport.Encoding
import datatransport.Event
import datatransport.Priority
import datatransport.TransportFactory

import deferred.Deferred

import devicedialogs.DeviceDialogs

import dialogs.SavedDeviceDialogListener
import dialogs.SavedDeviceDialogView

import encoding.Base64Codec

import executors.DirectExecutor

import fetch.ConfigContainer
import fetch.FetchHandler

import fragments.FragmentHolder
import fragments.HostFragment

import header.ClassHeaderReader
import header.HeaderArrayVisitor

import http.HttpUrlLoader

import links.LinkHandler

import listeners.CompletionListener

import loaders.CachedModelLoader
import loaders.LoaderCache
import loaders.LocalUriFetcherFactory
import loaders.ModelLoader
import loaders.ModelLoaderFactory
import loaders.MultiModelLoaderFactory
import loaders.ResourceLoader
import loaders.UriLoader

import names.ClassId
import names.Name

import persistence.FileStore

import pool.PoolEntry

import providers.Provider

import recycling.PooledItem

import remoteconfig.ActivateStep
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigComponent

import routing.Route

import rpc.Headers

import runtime.TransportFactoryImpl

import app.discovery.LaunchForgetDeviceAction as DeviceDialogCallback
import search.SearchScreen

import sessions.SessionCallback
import sessions.SessionEvent

import settings.ConfigSettings

import stream.ClientStream
import stream.TransportState

import tracing.Trace

import transport.GzipInflatingBuffer
import transport.TimeProvider

import ui.Popups

import util.CharTables

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.ads.zzcit
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.zzbr
import com.google.gson.JsonIOException
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.search.SearchActivityNew

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.concurrent.withLock

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

/**
 * The primary constructor stores kind and target exactly as given; the secondary constructors
 * either derive target from kind or build it from their argument.
 */
class MultiHandler private constructor(@JvmField val kind: Int, @JvmField var target: Any?) : Continuation<Any?, Any?>,
    SavedDeviceDialogListener, ModelLoaderFactory, LocalUriFetcherFactory, zzcit,
    LinkHandler, AnnotationArgumentVisitor, FragmentHolder, InstanceFactory {
    /**
     * Same as the primary constructor with the arguments swapped, so callers can pass target
     * first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Picks an empty container for target by kind, and any kind not listed gets LoaderCache(7).
     * For example, MultiHandler(20) gets an empty ArrayDeque, which recycle later offers items to,
     * and MultiHandler(11) gets the ModelCache that the default branch of build casts for
     * HttpUrlLoader.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            7 -> target = HashMap<Any, Any>()
            11 -> target = ModelCache(8)
            13 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            15 -> target = TimeProvider.SYSTEM
            19 -> target = LinkedHashMap<Any, Any>()
            20 -> {
                CharTables.chars
                target = ArrayDeque<Any>(0)
            }
            22 -> target = LinkedHashSet<Any>()
            28 -> target = PoolEntry(null, -1, true)
            else -> target = LoaderCache(7)
        }
    }

    /**
     * Uses kind 0 and wraps the SignInStorage for this context, restoring the saved account and
     * then the options before anything else uses it; clear later empties the same storage's
     * preferences.
     */
    constructor(context: Context) : this(0, null) {
        val storage = SignInStorage.getInstance(context)
        target = storage
        storage.restoreAccount()
        storage.restoreOptions()
    }

    /**
     * Copies builder.entries into a new HashMap before wrapping it read-only, so later changes to
     * the builder do not show through target; the cast fails if entries is not a HashMap.
     */
    constructor(builder: MapBuilder) : this(29, null) {
        target = Collections.unmodifiableMap(HashMap<Any?, Any?>((builder.entries as HashMap<*, *>)))
    }

    /**
     * Target starts as an empty AtomicReference, and SessionCallback(this, 9) is handed to
     * deferred through whenAvailable.
     */
    constructor(deferred: Deferred) : this(26, null) {
        target = AtomicReference<Any>()
        deferred.whenAvailable(SessionCallback(this, 9))
    }

    /**
     * Points target at the cached settings file inside the store's files directory;
     * readCachedSettings reads that file.
     */
    constructor(store: FileStore) : this(25, null) {
        target = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    override fun finish() {}

    /**
     * Nested annotation arguments are not visited, because returning null skips them.
     */
    override fun visitAnnotation(classId: ClassId, name: Name): AnnotationArgumentVisitor? = null

    /**
     * Array arguments named data or filePartClassNames get a HeaderArrayVisitor in mode 0, and
     * strings gets mode 1; any other array returns null and is skipped.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        return when (name.asString()) {
            "data", "filePartClassNames" -> HeaderArrayVisitor(this, 0)
            "strings" -> HeaderArrayVisitor(this, 1)
            else -> null
        }
    }

    /**
     * Writes scalar arguments into the ClassHeaderReader held by target. version is set only when
     * the value is an IntArray, multifileClassName becomes null when the value is not a String,
     * and other names are ignored.
     */
    override fun visit(name: Name, value: Any?) {
        val header = target as ClassHeaderReader
        when (name.asString()) {
            "version" -> if (value is IntArray) header.version = value
            "multifileClassName" -> header.multifileClassName = value as? String
        }
    }

    /**
     * Enum arguments are ignored, as are class literals below.
     */
    override fun visitEnum(name: Name, enumClassId: ClassId, entryName: Name) {}

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {}

    /**
     * The continuation is chosen by kind. Kind 3 adds an App Check token to a Uri, kind 4 runs a
     * reCAPTCHA action, and any other kind ignores the task and returns the result of calling
     * target as a Callable.
     */
    override fun then(it: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                GenericIdpActivity.c
                // The builder starts from the Uri held in target, so a Uri is returned even when
                // the token task failed, just without a fragment.
                val uri: Uri = target as Uri
                val uriBuilder = uri.buildUpon()
                if (it.isSuccessful) {
                    val appCheckResult = it.result as TokenResult
                    val e = appCheckResult.error
                    // A token result that carries an error is only logged; its token is still
                    // attached below.
                    if (e != null) Log.w(
                        "GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: $e"
                    )
                    // Sets the fragment on the builder, replacing any fragment the Uri already
                    // had.
                    uriBuilder.fragment("fac=${appCheckResult.token}")
                } else Log.e(
                    "GenericIdpActivity",
                        "Unexpected error getting App Check token: ${it.exception!!.message}"
                )
                // Both branches reach this return; the failure branch only logs, and it expects
                // the failed task to carry an exception.
                return uriBuilder.build()
            }

            4 -> {
                val task: Task<*>
                if (it.isSuccessful) {
                    // On success the task result is the reCAPTCHA client, which runs the action
                    // stored in target; the task it returns becomes this continuation's result.
                    task = (it.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
                } else {
                    val exception = it.exception
                    J_2.i(exception)
                    // An error of type zzbr is turned into an already successful task so the chain
                    // carries on, while any other error is passed on as a failed task. Level 4
                    // below is Log.INFO.
                    task = if (exception is zzbr) {
                        if (Log.isLoggable("RecaptchaHandler", 4))
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - ${exception.message}")
                        Tasks.forResult("")
                    } else Tasks.forException<Any?>(exception!!)
                }
                return task
            }

            else -> return (target as Callable<*>).call()
        }
    }

    /**
     * Clears payload and listener before returning the item to the ArrayDeque in target, so a
     * reused item keeps no reference from its last use. The method is synchronized because
     * ArrayDeque is not thread-safe.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.payload = null
        item.listener = null
        (target as ArrayDeque<PooledItem>).offer(item)
    }

    /**
     * Reads from the buffered window between inputStart and inputEnd first and falls back to
     * compressedData only when that window is empty. Either way the byte goes into the CRC and
     * bytesConsumed grows by one. For example, inputStart 4 and inputEnd 6 return inputBuffer[4]
     * and leave inputStart at 5.
     */
    fun readUnsignedByte(): Int {
        val s = target as GzipInflatingBuffer
        val bufferSize = s.inputEnd - s.inputStart
        val r = if (bufferSize > 0) {
            // Masking with 0xff turns a signed byte such as -1 into 255 before it is hashed and
            // returned.
            s.crc.update(s.inputBuffer[s.inputStart].toInt() and 0xff)
            s.inputStart++
            s.inputBuffer[s.inputStart - 1].toInt() and 0xff
        } else {
            val r = s.compressedData.readUnsignedByte()
            s.crc.update(r)
            r
        }
        s.bytesConsumed++
        return r
    }

    /**
     * Adds the unread buffered bytes to what compressedData still holds; for example, inputStart
     * 2, inputEnd 10 and 5 readable bytes give 13.
     */
    fun availableBytes(): Int {
        val s = target as GzipInflatingBuffer
        return s.inputEnd - s.inputStart + s.compressedData.readableBytes
    }

    // Little-endian: low byte first
    fun readUnsignedShort(): Int = (readUnsignedByte() or (readUnsignedByte() shl 8))

    companion object {
        // Shared instance for obtain: it is set on the first call and returned on every later
        // call.
        @JvmField
        var instance: MultiHandler? = null

        // Skips length bytes in the same order as readUnsignedByte, buffered bytes first and then
        // compressedData, and every skipped byte still updates the CRC. For example, 3 buffered
        // bytes and a length of 1000 take 3 from the buffer, then read 512 and 485 from
        // compressedData.
        @JvmStatic
        fun skipBytes(reader: MultiHandler, length: Int) {
            val c = reader.target as GzipInflatingBuffer
            val bufferSize = c.inputEnd - c.inputStart
            var toBeSkipped: Int
            if (bufferSize > 0) {
                val skippedFromBuffer = minOf(bufferSize, length)
                c.crc.update(c.inputBuffer, c.inputStart, skippedFromBuffer)
                c.inputStart += skippedFromBuffer
                toBeSkipped = length - skippedFromBuffer
            } else toBeSkipped = length
            if (toBeSkipped > 0) {
                // The 512-byte scratch array bounds each read, and its contents are used only for
                // the CRC.
                val byteArray = ByteArray(512)
                var bytesLeftToSkip = toBeSkipped
                while (bytesLeftToSkip > 0) {
                    val nextSkipLength = minOf(bytesLeftToSkip, byteArray.size)
                    c.compressedData.readBytes(byteArray, 0, nextSkipLength)
                    c.crc.update(byteArray, 0, nextSkipLength)
                    bytesLeftToSkip -= nextSkipLength
                }
            }
            // The whole length is counted once, covering both the buffered and the streamed part.
            c.bytesConsumed += length
        }

        // Creates the instance only when none exists yet; later calls return it whatever context
        // they pass.
        @JvmStatic
        @Synchronized
        fun obtain(context: Context): MultiHandler {
            return instance ?: MultiHandler(context).also { instance = it }
        }

        // Passes the application context rather than the caller's context; both methods lock the
        // same companion monitor, so the nested call can enter it again.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MultiHandler {
            return obtain(context.applicationContext)
        }

        /** [createRemoteConfig] under the names some screens call it by. */
        @JvmStatic
        fun initRemoteConfig(): RemoteConfig = createRemoteConfig()

        // Another name for createRemoteConfig, and each call repeats the whole setup.
        @JvmStatic
        fun fetchRemoteConfig(): RemoteConfig = createRemoteConfig()

        // Gets the default RemoteConfig, schedules a one-hour minimum fetch interval, parses
        // defaults from an XML resource and stores them as a ConfigContainer. The config is
        // returned without waiting for either task.
        @JvmStatic
        fun createRemoteConfig(): RemoteConfig {
            val remoteConfig = (AppRegistry.getDefault().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()
            val settingsBuilder = ConfigSettings()
            FetchHandler.intervals
            settingsBuilder.minimumFetchInterval = 3600L
            // The interval is copied into a second settings object, and that second object is the
            // one applied.
            val configSettings = ConfigSettings()
            configSettings.minimumFetchInterval = settingsBuilder.minimumFetchInterval
            val applySettings = SettingsCallable(5, remoteConfig, configSettings)
            // Runs on the config's executor, and the returned task is not awaited, so the settings
            // may apply after this method returns.
            Tasks.call(remoteConfig.executor, applySettings)
            val context = remoteConfig.context
            // Defaults are read from an XML resource of <entry><key/><value/></entry> elements
            val defaults = HashMap<String, String>()
            try {
                val resources = context.resources
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml = resources.getXml(2132082694)
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // Pull-parser event 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4 TEXT. A
                    // start tag records its name, text fills key or value, and the end of an entry
                    // stores the pair.
                    while (eventType != 1) {
                        if (eventType == 2) {
                            tagName = xml.name
                        } else if (eventType == 3) {
                            // For example, an entry with key a and value b stores a=b, while an
                            // entry missing either tag logs a warning and is dropped. Resetting
                            // key and value afterwards stops one entry's parts from leaking into
                            // the next.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            // Clearing tagName on every end tag makes the parser ignore whitespace
                            // text between elements.
                            tagName = null
                        } else if (eventType == 4 && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                // After a parse error, the pairs read before the failure are still stored below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }
            val container: ConfigContainer
            try {
                val containerBuilder = ConfigContainer.newBuilder()
                containerBuilder.configs = JSONObject(defaults as Map<*, *>)
                container = containerBuilder.build()
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void?>(null)
                // When the defaults cannot become JSON, nothing is stored, but the config is still
                // returned.
                return remoteConfig
            }
            // Stores the defaults asynchronously; SuccessStep(6) runs directly on the completing
            // thread, and only if the put succeeds.
            remoteConfig.defaultsStore.put(container).onSuccessTask(DirectExecutor.INSTANCE, SuccessStep(6))
            return remoteConfig
        }
    }

    /**
     * The primary and secondary actions share showDeviceDialog and differ only in the flag.
     */
    override fun onSecondaryAction(dialogView: SavedDeviceDialogView, device: SavedContactableDevice) {
        showDeviceDialog(false, device)
    }

    /**
     * Does nothing when target is null or the binding has no root. Otherwise it pops up the dialog
     * for the device's nickname, and DeviceDialogCallback receives this handler, the flag, the
     * device and the root view.
     */
    fun showDeviceDialog(primary: Boolean, device: SavedContactableDevice) {
        (target as SearchScreen?)?.let {
            val root: ConstraintLayout = (it as SearchActivityNew).binding.root ?: return
            val context = root.context
            Popups.show(
                DeviceDialogs.create(context, primary, device.nickname, DeviceDialogCallback(this, primary, device, root)),
                root, false, false, null, 10
            )
        }
    }

    override fun onPrimaryAction(dialogView: SavedDeviceDialogView, device: SavedContactableDevice) {
        showDeviceDialog(true, device)
    }

    /**
     * A null target does nothing. The intent is started only when some activity resolves it, and
     * any exception from startActivity is caught and dropped.
     */
    override fun openUrl(url: String) {
        (target as SearchScreen?)?.let {
            val context: Context = it as SearchActivityNew
            // Try to open the link in an app that can view it
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(context.packageManager) != null) {
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {}
            }
            // If no app can handle the link, nothing is shown
            else Exception("No application available to open the link.")
        }
    }

    /**
     * Returns the screen's lifecycle scope, or null when target is null.
     */
    override fun getScope(): LifecycleCoroutineScope? {
        val screen = target as SearchScreen?
        return if (screen != null) (screen as SearchActivityNew).lifecycleScope else null
    }

    /**
     * Builds a Glide fetcher for uri from the ContentResolver held in target.
     */
    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a(target as ContentResolver, uri, 0)
    }

    /**
     * The loader is chosen by kind. Kind 6 wraps the LoaderCache, 8 pairs the Resources in target
     * with a Uri-to-InputStream loader, 9 builds a UriLoader around this handler, and any other
     * kind makes an HttpUrlLoader from a ModelCache target. For example, MultiHandler(6) gets
     * LoaderCache(7) from the int constructor, and branch 6 then wraps it.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (kind) {
            6 -> {
                val cache: LoaderCache = target as LoaderCache
                CachedModelLoader(cache, 1)
            }
            8 -> {
                val modelLoader = factory.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(target as Resources, modelLoader)
            }
            9 -> UriLoader(this)
            else -> HttpUrlLoader(target as ModelCache)
        }
    }

    /**
     * Erases all stored sign-in preferences while holding both this handler's monitor and the
     * storage's lock. apply writes asynchronously, so the disk write may finish after this
     * returns.
     */
    @Synchronized
    fun clear() {
        (target as SignInStorage).let {
            it.lock.withLock {
                it.preferences.edit().clear().apply()
            }
        }
    }

    /**
     * Builds the path from a slash and the full method name. With a payload, it marks the stream
     * to use GET and appends the payload as Base64 after a question mark, so method svc/M gives
     * /svc/M?<encoded payload>.
     */
    fun sendHeaders(headers: Headers, payload: ByteArray?) {
        Trace.startTask()
        var str: String = "/" + (target as ClientStream).method.fullMethodName
        if (payload != null) {
            (target as ClientStream).useGet = true
            str = str + "?" + Base64Codec.INSTANCE.encode(payload)
        }
        // The lock keeps streamReady from racing with other users of the same transport state.
        synchronized((target as ClientStream).transportState.lock) {
            TransportState.streamReady((target as ClientStream).transportState, headers, str)
        }
    }

    /**
     * Returns the parsed JSON from the file in target, or null when the file is missing,
     * unreadable or not valid JSON. Errors are logged instead of thrown, and the stream is closed
     * on every path.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        var fis: FileInputStream? = null
        var settingsJson: JSONObject? = null
        try {
            val settingsFile = target as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                val contents: String = IoUtils.readString(fis)
                settingsJson = JSONObject(contents)
            } else { if (Log.isLoggable("FirebaseCrashlytics", 2)) Log.v("FirebaseCrashlytics", "Settings file does not exist.", null) }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally { IoUtils.closeOrLog(fis, "Error while closing settings cache file.") }
        return settingsJson
    }

    /**
     * Only kind 23 appends the HostFragment in target to the default text.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "${super.toString()}{fragment=${target as HostFragment}}"
            else -> super.toString()
        }
    }

    /**
     * Builds an empty EnumMap keyed by the first type argument, so a target type of EnumMap<Color,
     * String> yields a map keyed by Color. A type that is not parameterized, or a key argument
     * that is not a plain Class, throws JsonIOException.
     */
    override fun construct(): Any {
        val type: Type = target as Type
        if (type !is ParameterizedType) throw JsonIOException("Invalid EnumMap type: $type")
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) throw JsonIOException("Invalid EnumMap type: $type")
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any>(keyType as Class<Nothing>)
    }

    /**
     * Source 0 returns 0 without parsing. Otherwise the text is trimmed and parsed, so " 42 "
     * gives 42, while "4.2" throws IllegalArgumentException wrapping the NumberFormatException.
     */
    fun getLong(key: String): Long {
        val value = (target as RemoteConfig).getValue(key)
        return if (value.source == 0) 0L else {
            val text = value.asString().trim()
            try {
                text.toLong()
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException("[Value: $text] cannot be converted to a long.", e)
            }
        }
    }

    /**
     * Reads the stored minimum fetch interval, falling back to the handler's default, then chains
     * the cached configs, the fetch step, SuccessStep(7) and activation on the config executor.
     * Each success step runs only if the one before it succeeded, while CompletionListener passes
     * the final outcome to callback in either case.
     */
    fun fetch(callback: FetchCallback?) {
        val remoteConfig = target as RemoteConfig
        val fetchHandler = remoteConfig.fetchHandler
        val metadata = fetchHandler.metadata
        val defaultInterval = FetchHandler.defaultMinimumFetchInterval
        val minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // Copying keeps the added fetch-type header out of fetchHandler.customHeaders.
        val headers = HashMap(fetchHandler.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val cachedConfigs = fetchHandler.configCache.get()
        val fetchStep = FetchContinuation(fetchHandler, minimumFetchInterval, headers)
        val fetchTask = cachedConfigs.continueWithTask(fetchHandler.executor, fetchStep)
            .onSuccessTask(DirectExecutor.INSTANCE, SuccessStep(7))
        val activateStep = ActivateStep(remoteConfig)
        fetchTask.onSuccessTask(remoteConfig.executor, activateStep).addOnCompleteListener(CompletionListener(callback, 1))
    }

    /**
     * Gets the transport factory from the provider in target on each call. It then schedules the
     * event as JSON at default priority under FIREBASE_APPQUALITY_SESSION, with
     * SessionCallback(this, 0) as the transformer.
     */
    fun send(event: SessionEvent) {
        val transportFactory = (target as Provider<*>).get() as TransportFactory
        val encoding = Encoding("json")
        val transformer = SessionCallback(this, 0)
        (transportFactory as TransportFactoryImpl).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .schedule(Event(event, Priority.DEFAULT), androidx.media3.extractor.flv.a(25))
    }

    /**
     * Removes the route from the set in target, and a route that is absent leaves the set
     * unchanged. The method is synchronized because LinkedHashSet is not thread-safe.
     */
    @Synchronized
    fun connected(route: Route) {
        val s = target as LinkedHashSet<Any>
        s.remove(route)
    }

    /**
     * Ignores all four arguments and calls zzaa only when the host has an ad web view.
     */
    override fun zza(enabled: Boolean, code: Int, message: String?, detail: String?) {
        (target as AdOverlayHost).adWebView?.zzaa()
    }

}
