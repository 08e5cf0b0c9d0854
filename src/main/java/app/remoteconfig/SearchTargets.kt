/*
 * Holds untyped fields whose meaning depends on the code that uses the object. Each method casts
 * the fields to the type it needs, so a given instance works only with the methods that match what
 * was stored in it. As an AnnotationVisitor, visit, visitEnum, visitClassLiteral and the nested
 * visitors put argument values into the map held in rootDir. visitEnd then turns that map into an
 * AnnotationData appended to a list, skipping repeatable containers. Other methods read a config
 * update stream and schedule retries, watch a gRPC channel's connectivity, queue a write of a key
 * map on a background worker, and manage Crashlytics directories. The companion adds helpers for
 * filtering SSDP messages, preparing directories, deleting recursively and wrapping nullable
 * arrays as lists.
 */
package app.remoteconfig

import android.util.Log
import annotations.AnnotationData
import binary.AnnotationVisitor
import binary.ArrayVisitor
import calls.ChannelWrapper
import channel.ChannelState
import com.bumptech.glide.LogUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import constants.AnnotationClass
import constants.AnnotationEnum
import constants.AnnotationValue
import constants.ClassLiteral
import constants.LiteralClass
import converters.ValueConverter
import elements.ClassInfo
import elements.ElementSource
import grpc.ConnectivityTask
import known.KnownAnnotations
import metadata.KeysMap
import metadata.MetaDataStore
import metadata.SerializableKeysMap
import metadata.SerializeTask
import org.json.JSONException
import org.json.JSONObject
import queue.TaskQueue
import queue.TimerId
import realtime.ConfigUpdater
import realtime.RetryTask
import realtime.UpdateListener
import symbols.ClassRef
import symbols.SymbolName
import visitors.AnnotationArrayVisitor
import workers.BackgroundWorker
import workers.ValueStore
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Random
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

class SearchTargets() : AnnotationVisitor {

    @JvmField
    var timer: Any? = null

    @JvmField
    var errorListener: Any? = null

    @JvmField
    var scheduledExecutorService: Any? = null

    @JvmField
    var atomicMarker: Any? = null

    @JvmField
    var listeners: Any? = null

    @JvmField
    var rootDir: Any? = null

    @JvmField
    var configUpdater: Any? = null

    /**
     * Sets up the key-map role. timer and errorListener get SerializableKeysMap instances built
     * with false and true, rootDir gets a MetaDataStore over fileStore, and configUpdater gets the
     * worker.
     */
    constructor(sessionId: String, fileStore: SearchTargets, worker: BackgroundWorker) : this() {
        timer = SerializableKeysMap(this, false)
        errorListener = SerializableKeysMap(this, true)
        scheduledExecutorService = ValueStore(3)
        atomicMarker = AtomicMarkableReference<Any?>(null, false)
        listeners = sessionId
        rootDir = MetaDataStore(fileStore)
        configUpdater = worker
    }

    /**
     * Completes one annotation. The map cast from rootDir holds the collected arguments, keyed by
     * SymbolName.
     */
    override fun visitEnd() {
        val arguments = rootDir as HashMap<Any?, Any?>
        val converter = configUpdater as ValueConverter
        val annotationClassId = errorListener as ClassRef
        var isContainer = false
        // For the repeatable meta-annotation, the class named by its value argument is checked. If
        // that class is a repeatable container, the annotation is dropped.
        if (annotationClassId == KnownAnnotations.repeatableAnnotation) {
            val value = arguments[SymbolName.of("value")]
            val classValue = value as? AnnotationClass
            if (classValue != null) {
                val literal = classValue.value as? ClassLiteral
                if (literal != null) {
                    isContainer = converter.isRepeatableContainer(literal.literalClass.classRef)
                }
            }
        }
        if (isContainer) {
            return
        }
        // Container annotations themselves are also dropped, so only ordinary annotations reach
        // the result list.
        if (converter.isRepeatableContainer(annotationClassId)) {
            return
        }
        // The annotation type comes from timer's default type and its source from atomicMarker.
        // The result list is the one held in scheduledExecutorService.
        val annotation = AnnotationData((timer as ClassInfo).defaultType(), arguments, atomicMarker as ElementSource)
        (scheduledExecutorService as MutableList<Any?>).add(annotation)
    }

    /**
     * A status code of 0 schedules nothing and notifies the listeners of an error instead. Any
     * other code runs a RetryTask after a random delay of 0 to 3 whole seconds, since nextInt(4)
     * returns a value from 0 to 3.
     */
    fun scheduleRetry(httpStatusCode: Int, templateVersion: Long) {
        if (httpStatusCode == 0) {
            FirebaseRemoteConfigServerException("Unable to fetch the latest version of the template.")
            notifyListeners()
            return
        }
        val retrySeconds = (atomicMarker as Random).nextInt(4)
        val retryWorker = RetryTask(this, httpStatusCode, templateVersion)
        (scheduledExecutorService as ScheduledExecutorService).schedule(
            retryWorker, retrySeconds.toLong(), TimeUnit.SECONDS
        )
    }

    /**
     * A nested annotation gets a fresh list, which the loader's visitor fills with its contents.
     * AnnotationArrayVisitor receives that visitor, this parent, the argument name and the list.
     */
    override fun visitAnnotation(classId: ClassRef, name: SymbolName?): AnnotationVisitor {
        val list = ArrayList<Any?>()
        val noSource = ElementSource.NONE
        val visitor = (listeners as ValueConverter).loadAnnotation(classId, noSource, list)
        return AnnotationArrayVisitor(visitor, this, name, list)
    }

    /**
     * Array-valued arguments are handed to a BackgroundWorker with this visitor as the parent.
     */
    override fun visitArray(name: SymbolName?): ArrayVisitor {
        return BackgroundWorker(listeners as ValueConverter, name, this)
    }

    /**
     * Converts a primitive argument into a constant and stores it under its name, replacing any
     * earlier value for that name.
     */
    override fun visit(name: SymbolName?, value: Any?) {
        val constant = ValueConverter.createConstant(listeners as ValueConverter, name, value)
        (rootDir as HashMap<Any?, Any?>)[name] = constant
    }

    /**
     * Removes a leftover file or directory under rootDir. It logs at debug level only after the
     * recursive delete succeeds.
     */
    fun deleteLegacyFile(name: String) {
        val fileOrDirectory = File(rootDir as File, name)
        if (fileOrDirectory.exists() && deleteRecursively(fileOrDirectory)) {
            val deleteTag = "Deleted previous Crashlytics file system: " + fileOrDirectory.path
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", deleteTag, null)
            }
        }
    }

    /**
     * mkdirs creates any missing parent directories, and its result is ignored, so the returned
     * file itself need not exist yet.
     */
    fun getSessionFile(dirName: String, fileName: String): File {
        val dir = File(timer as File, dirName)
        dir.mkdirs()
        return File(dir, fileName)
    }

    @Throws(IOException::class)
    fun parseUpdateStream(stream: InputStream) {
        // The message is built line by line; once a line contains '}', the text between
        // the first '{' and the last '}' is parsed as one update message.
        val brReader = BufferedReader(InputStreamReader(stream, "utf-8"))
        // Example: the lines "data: {" and "\"latestTemplateVersionNumber\": 5}" add up to one
        // message. After the trim below, only the part from '{' to '}' is parsed.
        var message = ""
        while (true) {
            val line = brReader.readLine() ?: break
            message += line
            if (line.contains("}")) {
                // Begin more detailed checking within the current bracketed String.
                val p = message.indexOf('{')
                val q = message.lastIndexOf('}')
                // Message only contains the bracketed String.
                message = if (p >= 0 && q >= 0 && p < q) {
                    message.substring(p, q + 1)
                } else {
                    ""
                }
                // A '}' with no '{' before it throws away everything gathered so far, so a stray
                // "}" line resets the message to empty.
                if (message.isEmpty()) {
                    continue
                }
                try {
                    val jsonMessage = JSONObject(message)
                    // A featureDisabled message notifies the error listener and stops reading the
                    // stream.
                    if (jsonMessage.has("featureDisabled") && jsonMessage.getBoolean("featureDisabled")) {
                        val listener = errorListener as UpdateListener
                        FirebaseRemoteConfigServerException(
                            "The server is temporarily unavailable. Try again in a few minutes."
                        )
                        listener.notifyError()
                        break
                    }
                    // Reading stops once no listeners remain. The check locks this object, which
                    // is the same lock notifyListeners holds while it iterates.
                    val empty = synchronized(this) {
                        (listeners as Set<*>).isEmpty()
                    }
                    if (empty) {
                        break
                    }
                    if (jsonMessage.has("latestTemplateVersionNumber")) {
                        val localVersionNumber = (configUpdater as ConfigUpdater).metadataClient.preferences
                            .getLong("last_template_version", 0L)
                        val latestVersionNumber = jsonMessage.getLong("latestTemplateVersionNumber")
                        // Example: with a stored version of 4 and a message version of 5, a retry
                        // is scheduled with code 3 for version 5. Equal or older versions are
                        // ignored, and when no version was ever stored the comparison is against
                        // 0.
                        if (latestVersionNumber > localVersionNumber) {
                            scheduleRetry(3, latestVersionNumber)
                        }
                    }
                } catch (e: JSONException) {
                    FirebaseRemoteConfigClientException("Unable to parse config update message.", e.cause)
                    notifyListeners()
                    Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e)
                }
                // Cleared after every parsed message so that the next update starts from an empty
                // buffer.
                message = ""
            }
        }
        // Reached when the stream ends or after a break. If readLine throws, these closes are
        // skipped and the exception goes to the caller.
        brReader.close()
        stream.close()
    }

    fun fetchUpdates() {
        // rootDir holds the open connection in this role. With no connection there is nothing to
        // read.
        val conn = rootDir as HttpURLConnection? ?: return
        try {
            val inputStream = conn.inputStream
            parseUpdateStream(inputStream)
            inputStream.close()
        } catch (e: IOException) {
            Log.d("FirebaseRemoteConfig", "Stream was cancelled due to an exception. Retrying the connection...", e)
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Each call replaces the pending attempt timer. The old timer is cancelled, and a new 15000 ms
     * timer is set only while the channel is CONNECTING. A state-change callback, a
     * ConnectivityTask built with 2, is registered on every call.
     */
    fun watchConnectivity(channel: ChannelWrapper) {
        val state = channel.delegate.currentState()
        LogUtil.log(1, "GrpcCallProvider", "Current gRPC connectivity state: $state")
        if (timer != null) {
            LogUtil.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
            (timer as TaskQueue).cancel()
            timer = null
        }
        if (state == ChannelState.CONNECTING) {
            LogUtil.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer")
            val timerId = TimerId.CONNECTIVITY_ATTEMPT_TIMER
            val attemptTask = ConnectivityTask(this, channel, 1)
            timer = (rootDir as TaskQueue).schedule(timerId, 15000L, attemptTask)
        }
        channel.notifyWhenStateChanged(state, ConnectivityTask(this, channel, 2))
    }

    /**
     * Synchronized on this, so the listener set is not iterated while parseUpdateStream is
     * checking it under the same lock.
     */
    @Synchronized
    fun notifyListeners() {
        for (listener in listeners as Set<*>) {
            (listener as UpdateListener).notifyError()
        }
    }

    /**
     * Enum arguments are stored as the enum class plus the entry name, without being resolved to a
     * value.
     */
    override fun visitEnum(name: SymbolName?, enumClassId: ClassRef, entryName: SymbolName) {
        val enumValue = AnnotationEnum(enumClassId, entryName)
        (rootDir as HashMap<Any?, Any?>)[name] = enumValue
    }

    fun markAndSchedule(entryName: String) {
        val keys = errorListener as SerializableKeysMap
        synchronized(keys) {
            // If update reports no change, the method returns without scheduling anything.
            // Otherwise the mark is set to flag the map as changed, all while holding the lock on
            // keys.
            if (!(keys.map as AtomicMarkableReference<KeysMap>).reference.update(entryName)) {
                return
            }
            val map = keys.map as AtomicMarkableReference<KeysMap>
            map.set(map.reference, true)
        }
        // At most one SerializeTask can be pending. If pendingWrite is already taken, this call
        // adds nothing. The loop repeats only when the slot was emptied between the failed
        // compareAndSet and the check.
        val updateRunnable = SerializeTask(keys, 0)
        val pending = keys.pendingWrite as AtomicReference<Any?>
        do {
            // Retry while no write is pending.
            if (pending.compareAndSet(null, updateRunnable)) {
                ((keys.owner as SearchTargets).configUpdater as BackgroundWorker).submit(updateRunnable)
                break
            }
        } while (pending.get() == null)
    }

    /**
     * Stores a value that is already built under its name in the argument map, overwriting any
     * earlier entry.
     */
    fun putArgument(name: SymbolName?, value: AnnotationValue) {
        (rootDir as HashMap<Any?, Any?>)[name] = value
    }

    override fun visitClassLiteral(name: SymbolName?, value: LiteralClass) {
        val classValue = AnnotationClass(ClassLiteral(value))
        (rootDir as HashMap<Any?, Any?>)[name] = classValue
    }

    companion object {

        /**
         * Returns true only for SSDP search or notify requests, such as "M-SEARCH * HTTP/1.1" or
         * "NOTIFY * HTTP/1.1", and prints the sender for them. A response such as "HTTP/1.1 200
         * OK", any other method, and empty input all return false.
         */
        @JvmStatic
        fun shouldIgnore(targets: SearchTargets, message: String, sender: String): Boolean {
            var ignored = true
            val firstLine = message.split("\r\n").firstOrNull()
            var messageType: String? = null
            if (firstLine != null) {
                // The status-line pattern is checked first, so a response is never counted as a
                // request.
                val pattern = Pattern.compile("HTTP/\\d\\.\\d \\d{3} .*")
                if (pattern.matcher(firstLine).matches()) {
                    messageType = "found"
                } else {
                    val method = firstLine.split(' ').firstOrNull()
                    if (method == "M-SEARCH") {
                        messageType = "search"
                    } else if (method == "NOTIFY") {
                        messageType = "notify"
                    }
                }
            }
            if (messageType != "search" && messageType != "notify") {
                ignored = false
            } else {
                println("Ignored: $sender")
            }
            return ignored
        }

        @JvmStatic
        fun prepareDirectory(file: File) {
            synchronized(SearchTargets::class.java) {
                if (file.exists()) {
                    if (file.isDirectory) {
                        return
                    }
                    val message = "Unexpected non-directory file: $file; deleting file and creating new directory."
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }
                    file.delete()
                }
                if (!file.mkdirs()) {
                    Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null)
                }
            }
        }

        @JvmStatic
        fun deleteRecursively(rootFile: File): Boolean {
            val children = rootFile.listFiles()
            if (children != null) {
                for (child in children) {
                    deleteRecursively(child)
                }
            }
            return rootFile.delete()
        }

        @JvmStatic
        fun safeList(items: Array<Any?>?): List<Any?> {
            return if (items == null) Collections.emptyList() else items.asList()
        }
    }
}
