/*
 * Supplies one object that fulfils many unrelated callback and factory interfaces, most of whose
 * members do nothing or return null, with kind choosing what construct and create return. The main
 * logic is in three places. buildFromJson turns a crash-settings JSON object into CrashSettings,
 * using defaults for absent keys. trimStackTrace collapses repeated cycles of frames. Companion
 * helpers emulate typeface styles, binary-search a sorted newline-separated rule list and build
 * ByteString values. The only state is kind, fixed at construction; create and close pair up,
 * since close expects the executor that create makes.
 */
package util

import analytics.EventLogger
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.core.util.Preconditions
import pool.BitmapPool
import bytestring.ByteString
import checks.OffsetChecks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import crash.CrashSettings
import crash.SettingsTransform
import decode.DecodeCallbacks
import disk.DiskCache
import events.EventListener
import factory.ObjectFactory
import factory.OrderedMap
import hex.HexCodec
import hex.HexCodec.hexValue
import holder.ValueFactory
import image.CacheCallbacks
import key.CacheKey
import logging.LogStore
import model.ActionsItemBinding
import model.FeatureFlags
import org.json.JSONException
import org.json.JSONObject
import provider.InstanceSupplier
import range.Bound
import rpc.RpcUtil
import rpc.SharedResource
import session.SessionSettings
import trace.TrimmingStrategy
import writer.DiskWriter
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * kind is read only by construct and create; 21, 22 and 2 are the values with their own branches.
 */
open class TalvoLinController(val kind: Int) : BitmapPool, Continuation<Any?, Any?>, SharedResource,
    CacheCallbacks, EventLogger, LogStore, ValueFactory, ObjectFactory, InstanceSupplier, DecodeCallbacks, EventListener, DiskCache, SettingsTransform,
    TrimmingStrategy {

    /**
     * Fixes kind at 13, which has no branch of its own, so construct yields an OrderedMap(true)
     * and create yields a cached thread pool.
     */
    constructor(start: Bound, end: Bound) : this(13) {
        Preconditions.checkArgument(0.0f <= 0.0f)
    }
    override fun trimMemory(level: Int) {}
    /**
     * Delegates to trimMemory, which is empty, so trimming at any level keeps everything.
     */
    override fun trimTo(level: Int) = trimMemory(level)
    override fun clear() {} // no-op
    override fun clearMemory() {}     // no-op
    override fun getFile(key: CacheKey?): File? {
        return null
    }

    override fun put(key: CacheKey, writer: DiskWriter) {

    }

    override fun writeToLog(key: String, value: Long) {

    }

    /**
     * The bundle is never read; the only effect is a debug line, written only when that tag is
     * loggable at DEBUG.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Returns null whether or not the task succeeded; a failure is only logged together with the
     * task's exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if(!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    override fun onObtainBounds() {

    }

    override fun logAsString(): String? {
        return null
    }

    /**
     * Most keys are read with opt* defaults, but features is read with getJSONObject, so a missing
     * features object throws JSONException.
     */
    @Throws(JSONException::class)
    override fun buildFromJson(e: TalvoLinController, json: JSONObject): CrashSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // With no session object the fallback reads from an empty JSONObject, so
        // max_custom_exception_events becomes 8.
        val sessionSettings = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            SessionSettings(sessionJson.optInt("max_custom_exception_events", 8))
        } else {
            SessionSettings(JSONObject().optInt("max_custom_exception_events", 8))
        }
        val featuresJson = json.getJSONObject("features")
        val isCollectFlexEnabled = featuresJson.optBoolean("collect_reports", true)
        val isCollectBlockingNativeEnabled = featuresJson.optBoolean("collect_anrs", false)
        val isCollectBuildIdEnabled = featuresJson.optBoolean("collect_build_ids", false)
        val appSettings =
            FeatureFlags(
                isCollectFlexEnabled,
                isCollectBlockingNativeEnabled,
                isCollectBuildIdEnabled
            )
        // An explicit expires_at is used as is; otherwise expiry is now plus cache_duration
        // seconds in milliseconds, so the default 3600 gives now + 3,600,000 ms.
        val expiresAtTimeMillis =
            if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration.toLong() * 1000L + System.currentTimeMillis()

        return CrashSettings(
            expiresAtTimeMillis,
            sessionSettings,
            appSettings,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * True only for instances of RemoteController; subclasses can override this because it is
     * open.
     */
    open fun isRemoteType() :Boolean {
        return this is RemoteController
    }

    // Collapses repeated runs of frames, keeping at most ten repetitions of a run
    override fun trimStackTrace(prev: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the latest index at which it was processed, so a later sighting
        // points back to where a possible cycle began.
        val seen = HashMap<StackTraceElement, Int>()

        var count = intArrayOf(1)
        var p = arrayOfNulls<StackTraceElement>(prev.size)
        var j = 0
        var i = 0
        while (i < prev.size) {
            val e = prev[i]
            val d = seen[e]
            var next = i
            var repeated = false
            // A frame last seen at d suggests a cycle of length i - d. It counts as a repeat only
            // if the next offset frames exist and equal the frames from d onward.
            if (d != null) {
                val offset= i - d

                if (i+offset<=prev.size) {
                    var match = true
                    for (k in 0 until offset) {
                        if (prev[d + k] != prev[i + k]) {
                            match = false
                            break
                        }
                    }
                    if (match) {
                        val dups = i - d
                        // Repeats are copied while count is below 10, so the first occurrence plus
                        // nine copies survive and later repeats are skipped. Example: a two-frame
                        // cycle A B repeated twelve times (24 frames) comes out as 20 frames.
                        if (count[0] < 10) {
                            System.arraycopy(prev, i, p, j, dups)
                            j += dups
                            count[0]++
                        }
                        // Points at the last frame of the matched cycle, so i = next + 1 resumes
                        // at the frame after it.
                        next = dups - 1 + i
                        repeated = true
                    }
                }

            }
            // A frame that does not start a repeat is kept and resets the repeat count, so a new
            // cycle counts from one again.
            if (!repeated) {
                p[j] = prev[i]
                j++
                count[0]=1
            }
            seen[e] = i
            i = next + 1
        }
        val p21 = arrayOfNulls<StackTraceElement>(j)
        System.arraycopy(p, 0, p21, 0, j)
        // The shortened copy is returned only when frames were dropped; otherwise, including for
        // an empty trace, the original array comes back.
        if (j < prev.size) {
            @Suppress("UNCHECKED_CAST")
            return p21 as Array<StackTraceElement>
        }
        return prev
    }

    /**
     * Bitmaps are recycled, not pooled; getDirty and obtain each allocate a new bitmap with the
     * given size and config.
     */
    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Returns a new object on every call: kind 21 gives an ArrayDeque, 22 a ConcurrentHashMap, and
     * any other value an OrderedMap(true).
     */
    override fun construct(): Any? {
        return when (kind) {
            21 -> ArrayDeque<Any?>()
            22 -> ConcurrentHashMap<Any, Any>()
            else -> OrderedMap(true)
        }
    }
    override fun onDecodeComplete(outer: BitmapPool, inner: Bitmap) = Unit

    /**
     * Only kind 2 yields an ActionsItemBinding; every other kind yields a new cached thread pool
     * whose thread names follow the grpc-okhttp-%d pattern.
     */
    override fun create(): Any? {
        return when (kind) {
            2 -> ActionsItemBinding()
            else -> Executors.newCachedThreadPool(RpcUtil.getThreadFactory("grpc-okhttp-%d"))
        }

    }

    /**
     * Expects the executor from create; any other object, an ActionsItemBinding included, fails
     * the cast with ClassCastException. shutdown still lets queued tasks finish.
     */
    override fun close(o: Any?){
        (o as ExecutorService).shutdown()
    }

    /**
     * Adds a straight segment from the current point to (h, 0); subclasses can override this
     * because it is open.
     */
    open fun getEdgePath(h: Float, m: Float, size: Float, path: EdgePath) {
        path.lineTo(h, 0.0f)
    }


    companion object {
        /**
         * Emulates styles that the paint's current typeface has but the new one lacks: fake is the
         * old style with the new style's bits cleared. Example: old BOLD_ITALIC (3) and new NORMAL
         * (0) give 3, so fake bold and a -0.25 skew are both set. A null current typeface counts
         * as style 0, so nothing is faked.
         */
        fun applyStyle(title: Paint, style: Typeface) {
            val created = title.getTypeface()
            val fake: Int = (created?.getStyle() ?: 0) and style.getStyle().inv()
            if ((fake and Typeface.BOLD) != 0) {
                title.setFakeBoldText(true)
            }
            if ((fake and Typeface.ITALIC) != 0) {
                title.setTextSkewX(-0.25f)
            }
            title.setTypeface(style)
        }

        // Binary search over the newline-separated, sorted rule list
        fun findRule(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets, and each round moves the probe back to the start of
            // its line. The bytes must end with a newline, because the line-end scan reads forward
            // until it finds one.
            var low = 0
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                var length = 1
                var lineEnd = 0
                while (true) {
                    lineEnd = lineStart + length
                    if (bytes[lineEnd] == '\n'.code.toByte()) break
                    length++
                }
                val lineLength = lineEnd - lineStart

                // Compares the labels from labelIndex onward, joined by dots, with the line byte
                // by byte as unsigned values; for example, labels b and c stand for b.c. After a
                // label runs out a dot is compared next, and labelByte = -1 becomes 0 on the
                // following step.
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compareResult = 0
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        labelValue = '.'.code
                        expectDot = false
                    } else {
                        labelValue = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compareResult = labelValue - (bytes[lineStart + lineByte].toInt() and 0xff)
                    if (compareResult != 0) break
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) break
                    if (labels[currentLabel].size != labelByte) continue
                    if (currentLabel == labels.size - 1) break
                    currentLabel++
                    expectDot = true
                    labelByte = -1
                }

                // A positive result means the name sorts after this line, so the search moves past
                // it. On an equal prefix, equal remaining lengths mean an exact match and the line
                // is returned; a longer name moves to later lines, and a longer line falls through
                // to high = mid, as a negative result does.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    val lineRemaining = lineLength - lineByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    for (n in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[n].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            return String(bytes, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        fun String.encodeUtf8(): ByteString {


            val asUtf8ToByteArray = this.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(asUtf8ToByteArray)
            // The ByteString gets the original string as well as its UTF-8 bytes, so both forms
            // are set from the start.
            byteString.utf8 = this
            return byteString
        }

        fun ofBytes(data: ByteArray): ByteString {
            val length = data.size
            OffsetChecks.checkOffsetAndCount(data.size, 0, length)
            // Copies the array, so later changes to data do not reach the ByteString.
            return ByteString(data.copyOfRange(0, length))
        }

        fun decodeHex(hex: String): ByteString {
            // Odd-length input fails with IllegalArgumentException.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2) { i ->
                val d1 = hex[i * 2].hexValue() shl 4
                val d2 = hex[i * 2 + 1].hexValue()
                (d1 + d2).toByte()
            }

            return ByteString(result)
        }

    }


}
