/*
 * Provides an abstract base whose integer kind is fixed at construction, plus a companion of
 * helpers that Java callers reach as static methods through @JvmStatic. The helpers convert
 * org.json trees into ArrayMap and ArrayList values, check and clamp integer ranges, collect XML
 * elements and text, compute the JVM erasure of reflected types, load a versioned built-ins
 * protobuf stream, run a suspend block against a completion job, and fill an image-loading
 * registry. updateDebugLogging runs a chain of early-return checks before it starts an ad debug
 * logging update. Subclasses supply the abstract members, toString calls describe only for kind 6,
 * and the mutable sharedInstance slot is the one piece of shared companion state.
 */
package app.reflect.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.View
import androidx.collection.ArrayMap
import app.ads.debug.AdDebugLogger
import app.ads3.ViewTypes
import app.bits.BitUtils
import app.builtins.BuiltInsPackageFragment
import app.util6.ComponentContainer
import app.concurrency.SharedLock
import app.connection2.SearchCallbackFactory
import app.coroutine2.CoroutineFailure
import app.coroutine2.CoroutineLaunchers
import app.crash.CrashlyticsComponent
import app.debug.DebugLog
import app.debug.DebugSettings
import app.descriptors.KTypeImpl
import app.descriptors.ViewBoundFunction
import app.descriptorutils.DescriptorFilters
import app.glide.bitmap.BitmapEncoder
import app.glide.bitmap.DefaultImageHeaderParser
import app.glide.bitmap.Downsampler
import app.glide.bitmap.DownsamplerBitmapDecoder
import app.glide.bitmap.ExifImageHeaderParser
import app.glide.bitmap.FrameBitmapDecoder
import app.glide.bitmap.ImageDecoderBitmapDecoder
import app.glide.bitmap.MultiBitmapDecoder
import app.glide.bitmap.PassthroughDecoder
import app.glide.bitmap.VideoFrameDecoder
import app.glide.decode.ResourceDecoder
import app.glide.drawable.AnimatedDrawableDecoder
import app.glide.drawable.ResourceDrawableDecoder
import app.glide.frames.KLogAdapter
import app.glide.gif.GifBufferDecoder
import app.glide.gif.GifDrawable
import app.glide.gif.GifStreamDecoder
import app.glide.mediastore.MediaStoreLoaderFactory
import app.glide.mediastore.ThumbnailLoaderFactory
import app.glide.model.ContextLoaderFactory
import app.glide.model.FileLoaderFactory
import app.glide.model.RemoteUrl
import app.glide.model.ResourceUriLoaderFactory
import app.glide.model.ResourcesFactory
import app.glide.model.Source
import app.glide.rewind.RewinderFactory
import app.glide.support.BitmapBytesTranscoder
import app.glide.support.CompositeHelper
import app.glide.transcode.GifBytesTranscoder
import hiddenapi.filter.BuiltInsProvider
import app.http.HttpHelper
import app.mapping.CompanionMapping
import app.model.ClassDescriptor
import app.model.ClassKind
import app.model.MemberDescriptor
import app.model.ModuleDescriptor
import app.multiplex.MultiHandler
import app.names.FqName
import app.primitives.IntArrayView
import app.proto.ExtensionDefinitions
import app.proto.SemanticVersion
import app.protobuf.BuiltInsProto
import app.reflect.errors.ReflectionInternalError
import app.remote2.ISetupProxy
import app.remote5.TaggedHolder
import app.scope.ScopeJob
import app.storage.LazyValue
import app.storage.StorageManager
import app.util.CollectionsUtil
import app.versions.ReflectionType
import app.wire.CodedInput
import app.wire.ExtensionRegistry
import app.wire.MessageLite
import com.google.android.gms.internal.ads.zzbgg
import com.google.android.gms.internal.ads.zzccl
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Document
import org.w3c.dom.Element

abstract class DescriptorBase(@JvmField val kind: Int) {

    companion object {
        @JvmField
        var sharedInstance: SharedLock? = null

    /**
     * Walks every key through the keys() iterator and recurses through jsonToList and jsonToMap,
     * so nested arrays and objects come back as ArrayList and ArrayMap values. For example,
     * {"a":[1,{"b":null}]} becomes a map from a to a list holding 1 and a map from b to null.
     */
    @JvmStatic
    fun jsonToMap(obj: JSONObject): ArrayMap<String, Any?> {
        val result = ArrayMap<String, Any?>()
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            when (val value: Any? = obj.get(key)) {
                is JSONArray -> {
                    result[key] = jsonToList(value)
                }
                is JSONObject -> {
                    result[key] = jsonToMap(value)
                }
                // JSONObject.NULL is the sentinel that org.json uses for JSON null, and this
                // branch matches it by equality. Mapping it to a real null lets callers use
                // ordinary null checks, and ArrayMap accepts null values.
                JSONObject.NULL -> {
                    result[key] = null
                }
                else -> result[key] = value
            }
        }
        return result
    }

    /**
     * Returns a new LazyValue that holds data together with a ViewBoundFunction over v. The method
     * itself does nothing with the view beyond passing it along.
     */
    @JvmStatic
    fun viewState(v: View, data: Any?): LazyValue {
        return LazyValue(data, ViewBoundFunction(v, 10))
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonToList(array: JSONArray): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (i in 0 until array.length()) {
            var value = array.get(i)
            if (value is JSONArray) {
                value = jsonToList(value)
            } else if (value is JSONObject) {
                value = jsonToMap(value)
            }
            result.add(value)
        }
        return result
    }

    @JvmStatic
    fun updateDebugLogging(context: Context) {
        // The value read through zzbgg.zza.zze() must be a Boolean true for the method to go on. A
        // false value returns here, and a non-Boolean value makes the cast throw
        // ClassCastException.
        if (!(zzbgg.zza.zze() as Boolean)) {
            return
        }

        val isDebuggingEnabled: Boolean
        // Reads the global developer-settings flag with a default of 0. Any exception from the
        // settings lookup is logged as a warning, and the method then returns without starting an
        // update.
        try {
            isDebuggingEnabled = (Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0)
        } catch (e: Exception) {
            DebugLog.warn("Fail to determine debug setting.", e)
            return
        }
        if (!isDebuggingEnabled) {
            return
        }
        // The flag is read while holding DebugSettings.lock, so the read is ordered against any
        // writer that uses the same lock. If logging is already enabled, no update is started.
        val loggingEnabled = synchronized(DebugSettings.lock) {
            DebugSettings.loggingEnabled
        }
        if (loggingEnabled) {
            return
        }

        // This point is reached only when the gate flag is true, developer settings are on and
        // logging is still off. The task returned by updateEnablement is passed to zzccl.zza
        // together with a fixed label.
        val adDebugLogUpdater = AdDebugLogger(context)
        val enablementTask = adDebugLogUpdater.updateEnablement()
        DebugLog.info("Updating ad debug logging enablement.")
        zzccl.zza(enablementTask, "AdDebugLogUpdater.updateEnablement")
    }

    @JvmStatic
    fun asIntList(vararg ints: Int): List<Int> {
        return if (ints.isEmpty()) {
            Collections.emptyList()
        } else {
            IntArrayView(ints, 0, ints.size)
        }
    }

    @JvmStatic
    fun toIntExact(value: Long): Int {
        val result = value.toInt()
        CollectionsUtil.checkArgument(result.toLong() == value, "Out of range: %s", value)
        return result
    }

    @JvmStatic
    fun clampSize(size: Int, limit: Int): Int {
        require(limit <= 1073741823) { com.bumptech.glide.c_2.r("min (%s) must be less than or equal to max (%s)", limit, 1073741823) }
        return Math.min(Math.max(size, limit), 1073741823)
    }

    @JvmStatic
    fun logCrashlytics(tag: String?, msg: String) {
        val crashlyticsComponent = ComponentContainer.getInstance().get(CrashlyticsComponent::class.java) as CrashlyticsComponent?
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

        val logMessage = "$tag: $msg"
        crashlyticsComponent.core.log(logMessage)
    }

    @JvmStatic
    fun loadBuiltins(fqName: FqName, storageManager: StorageManager, module: ModuleDescriptor, inputStream: InputStream): BuiltInsPackageFragment {
        lateinit var metadataVersion: SemanticVersion
        lateinit var expectedVersion: SemanticVersion
        val builtInsProto: BuiltInsProto? = inputStream.use { stream ->
            metadataVersion = ReflectionType.readVersion(stream)
            expectedVersion = SemanticVersion.CURRENT
            // A major version of 0 only matches an identical pre-release version
            val compatible = if (metadataVersion.major == 0) {
                // With metadata major 0, the expected version must also have major 0 and the
                // minors must be equal. Patch numbers are not compared on this path.
                expectedVersion.major == 0 && metadataVersion.minor == expectedVersion.minor
            } else {
                // For a nonzero major, the majors must match and the stream's minor may be lower
                // or equal. If the expected version were 1.6, then 1.3 would pass while 1.7 or 2.0
                // would fail.
                metadataVersion.major == expectedVersion.major && metadataVersion.minor <= expectedVersion.minor
            }
            if (compatible) {
                // A fresh ExtensionRegistry is filled by ExtensionDefinitions and then handed to
                // the parser, so each call parses with its own registry.
                val extensionRegistry = ExtensionRegistry()
                ExtensionDefinitions.registerAllExtensions(extensionRegistry)
                val parser = BuiltInsProto.PARSER
                val codedInput = CodedInput(stream)
                // In protobuf, parsePartialFrom does not enforce required fields. Completeness is
                // therefore checked separately a few lines below.
                val message = parser.parsePartialFrom(codedInput, extensionRegistry) as MessageLite
                try {
                    // A final tag of 0 means the input ended cleanly at a message boundary. On
                    // failure, the partly parsed message is stored on the exception before it is
                    // rethrown.
                    codedInput.checkLastTagWas(0)
                } catch (e: InvalidProtocolBufferException) {
                    e.a = message
                    throw e
                }
                // A message that is missing required fields is reported as
                // InvalidProtocolBufferException, carrying the UninitializedMessageException text,
                // so every parse failure on this path reaches callers as one exception type.
                if (!message.isInitialized()) {
                    val uninitialized: Throwable = UninitializedMessageException(message)
                    val exception = InvalidProtocolBufferException(uninitialized.message)
                    exception.a = message
                    throw exception
                }
                message as BuiltInsProto
            } else {
                null
            }
        }

        // Parse failures throw inside use, so a null result here can only come from the version
        // check failing. The resulting message names both the expected and the actual version.
        if (builtInsProto == null) {
            throw UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected $expectedVersion, actual $metadataVersion. Please update Kotlin")
        }

        // The fragment receives the metadata version that was read from the stream, not the
        // expected version.
        val packageFragment = BuiltInsPackageFragment(fqName, storageManager, module, builtInsProto, metadataVersion)
        return packageFragment
    }

    @JvmStatic
    fun registerLifecycleCallbacks(
            builder: com.bumptech.glide.b,
            callbacks: ArrayList<*>
    ): com.bumptech.glide.i_2 {
        val bitmapPool = builder.a
        val glideContext = builder.c
        val context = glideContext.applicationContext
        val glideExperiments = glideContext.h
        val registry = com.bumptech.glide.i_2()

        val defaultHeaderParser = DefaultImageHeaderParser()
        val headerParsers = registry.g
        // DefaultImageHeaderParser is appended while holding the monitor of registry.g. On API 27
        // and up, ExifImageHeaderParser is then passed to registry.k.
        synchronized(headerParsers) {
            headerParsers.parsers.add(defaultHeaderParser)
        }
        val apiVersion = Build.VERSION.SDK_INT
        if (apiVersion >= 27) {
            registry.k(ExifImageHeaderParser())
        }

        val resources: Resources = context.resources
        val downsamplers = registry.f()
        val arrayPool = builder.d
        val byteBufferGifDecoder = GifBufferDecoder(
            context,
            downsamplers,
            bitmapPool,
            arrayPool
        )
        val parcelFileDescriptorVideoDecoder = VideoFrameDecoder(
            bitmapPool,
            HttpHelper(10)
        )
        val downsampler = Downsampler(
            registry.f(),
            resources.displayMetrics,
            bitmapPool,
            arrayPool
        )
        val byteBufferBitmapDecoder: ResourceDecoder
        val streamBitmapDecoder: ResourceDecoder
        // On API 28 and up, when the experiments map contains the c_2 class key, both Bitmap
        // decoders are ImageDecoderBitmapDecoder instances: 1 for streams and 0 for ByteBuffers.
        // Otherwise both are built on the one shared Downsampler. The chosen decoders also feed
        // the BitmapDrawable entries below, so a change here affects both outputs.
        if (apiVersion >= 28 && (glideExperiments.values as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
            streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
            byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
        } else {
            byteBufferBitmapDecoder = DownsamplerBitmapDecoder(downsampler, 0)
            streamBitmapDecoder = MultiBitmapDecoder(2, downsampler, arrayPool)
        }

        // These two Drawable entries exist only on API 28 and up. Each uses its own
        // CompositeHelper with the same arguments, and the two differ only in the final
        // AnimatedDrawableDecoder argument: 1 for InputStream and 0 for ByteBuffer.
        if (apiVersion >= 28) {
            registry.d(
                "Animation",
                InputStream::class.java,
                Drawable::class.java,
                AnimatedDrawableDecoder(
                    CompositeHelper(17, downsamplers, arrayPool, false),
                    1
                )
            )
            registry.d(
                "Animation",
                ByteBuffer::class.java,
                Drawable::class.java,
                AnimatedDrawableDecoder(
                    CompositeHelper(17, downsamplers, arrayPool, false),
                    0
                )
            )
        }

        // This single instance serves both the Uri to Drawable entry and, wrapped with bitmapPool,
        // the Uri to Bitmap entry under legacy_append.
        val defaultFrameWaiter = ResourceDrawableDecoder(context)

        // Each of these four resource-based objects is registered for both int and Integer sources
        // below. byteBufferEncoder feeds InputStream, resourceLoaderAssetIdStreamFactory feeds
        // ParcelFileDescriptor, resourceLoaderUriFactory feeds AssetFileDescriptor and
        // resourceLoaderUriStreamFactory feeds Uri.
        val byteBufferEncoder = MultiHandler(resources, 8)
        val resourceLoaderUriStreamFactory = ResourceUriLoaderFactory(resources, 1)
        val resourceLoaderAssetIdStreamFactory = ResourcesFactory(resources)
        val resourceLoaderUriFactory = ResourceUriLoaderFactory(resources, 0)
        val bytes = BitmapEncoder(arrayPool)
        // imageHeaderParser serves Bitmap to ByteArray and is also passed into
        // SearchCallbackFactory for Drawable to ByteArray. imageHeaderParserCache is shared in the
        // same way between that factory and GifDrawable to ByteArray.
        val imageHeaderParser = BitmapBytesTranscoder(5)
        val imageHeaderParserCache = GifBytesTranscoder(1)
        val contentResolver: ContentResolver = context.contentResolver
        registry.b(ByteBuffer::class.java, Source(5))
        registry.b(InputStream::class.java, ISetupProxy(arrayPool, 9))
        registry.d(
            "Bitmap",
            ByteBuffer::class.java,
            Bitmap::class.java,
            byteBufferBitmapDecoder
        )
        registry.d(
            "Bitmap",
            InputStream::class.java,
            Bitmap::class.java,
            streamBitmapDecoder
        )
        // The fingerprint is compared with the literal robolectric twice. When it matches, both
        // this ParcelFileDescriptor Downsampler entry and RewinderFactory(2) further down are
        // skipped.
        val fingerprint = Build.FINGERPRINT
        if ("robolectric" != fingerprint) {
            registry.d(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                DownsamplerBitmapDecoder(downsampler, 1)
            )
        }
        // ParcelFileDescriptor to Bitmap receives this video decoder after the optional
        // Downsampler entry. The same decoder instance is wrapped for the ParcelFileDescriptor to
        // BitmapDrawable entry below.
        registry.d(
            "Bitmap",
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            parcelFileDescriptorVideoDecoder
        )
        // AssetFileDescriptor sources get their own VideoFrameDecoder, built with HttpHelper(9)
        // rather than the HttpHelper(10) used for ParcelFileDescriptor.
        registry.d(
            "Bitmap",
            AssetFileDescriptor::class.java,
            Bitmap::class.java,
            VideoFrameDecoder(
                bitmapPool,
                HttpHelper(9)
            )
        )
        // Bitmap maps to itself through Source.identity and PassthroughDecoder(0). The bytes
        // BitmapEncoder is passed to c for Bitmap and reused inside the CompositeHelper for
        // BitmapDrawable.
        registry.a(Bitmap::class.java, Bitmap::class.java, Source.identity)
        registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassthroughDecoder(0))
        registry.c(Bitmap::class.java, bytes)
        // Each BitmapDrawable entry wraps one of the three Bitmap decoders chosen above with
        // resources, so it always follows that choice.
        registry.d(
            "BitmapDrawable",
            ByteBuffer::class.java,
            BitmapDrawable::class.java,
            MultiBitmapDecoder(resources, byteBufferBitmapDecoder)
        )
        registry.d(
            "BitmapDrawable",
            InputStream::class.java,
            BitmapDrawable::class.java,
            MultiBitmapDecoder(resources, streamBitmapDecoder)
        )
        registry.d(
            "BitmapDrawable",
            ParcelFileDescriptor::class.java,
            BitmapDrawable::class.java,
            MultiBitmapDecoder(resources, parcelFileDescriptorVideoDecoder)
        )
        registry.c(
            BitmapDrawable::class.java,
            CompositeHelper(14, bitmapPool, bytes, false)
        )
        // GifStreamDecoder wraps byteBufferGifDecoder, so InputStream GIFs go through the same
        // instance that serves ByteBuffer GIFs directly.
        registry.d(
            "Animation",
            InputStream::class.java,
            GifDrawable::class.java,
            GifStreamDecoder(
                downsamplers,
                byteBufferGifDecoder,
                arrayPool
            )
        )
        registry.d(
            "Animation",
            ByteBuffer::class.java,
            GifDrawable::class.java,
            byteBufferGifDecoder
        )
        registry.c(
            GifDrawable::class.java,
            ViewTypes(17)
        )
        registry.a(KLogAdapter::class.java, KLogAdapter::class.java, Source.identity)
        registry.d(
            "Bitmap",
            KLogAdapter::class.java,
            Bitmap::class.java,
            FrameBitmapDecoder(bitmapPool)
        )
        registry.d("legacy_append", Uri::class.java, Drawable::class.java, defaultFrameWaiter)
        registry.d(
            "legacy_append",
            Uri::class.java,
            Bitmap::class.java,
            MultiBitmapDecoder(1, defaultFrameWaiter, bitmapPool)
        )
        // registry.i receives RewinderFactory(0) here, then com.bumptech.glide.load.data.l_2 with
        // arrayPool, then RewinderFactory(2) only when the fingerprint check passes.
        registry.i(RewinderFactory(0))
        // File sources are paired with ByteBuffer, InputStream, ParcelFileDescriptor and File
        // itself. The two FileLoaderFactory instances differ only in the Source argument, 9 versus
        // 8.
        registry.a(File::class.java, ByteBuffer::class.java, Source(6))
        registry.a(
            File::class.java,
            InputStream::class.java,
            FileLoaderFactory(Source(9), 1)
        )
        registry.d(
            "legacy_append",
            File::class.java,
            File::class.java,
            PassthroughDecoder(2)
        )
        registry.a(
            File::class.java,
            ParcelFileDescriptor::class.java,
            FileLoaderFactory(Source(8), 1)
        )
        registry.a(File::class.java, File::class.java, Source.identity)
        registry.i(com.bumptech.glide.load.data.l_2(arrayPool))
        if ("robolectric" != fingerprint) {
            registry.i(RewinderFactory(2))
        }
        // int and Integer are distinct Class objects on the JVM. Registering both
        // javaPrimitiveType and javaObjectType lets a resource id arrive in either form and still
        // reach the same factories.
        val primitiveInt = Int::class.javaPrimitiveType
        registry.a(primitiveInt, InputStream::class.java, byteBufferEncoder)
        registry.a(primitiveInt, ParcelFileDescriptor::class.java, resourceLoaderAssetIdStreamFactory)
        registry.a(Int::class.javaObjectType, InputStream::class.java, byteBufferEncoder)
        registry.a(Int::class.javaObjectType, ParcelFileDescriptor::class.java, resourceLoaderAssetIdStreamFactory)
        registry.a(Int::class.javaObjectType, Uri::class.java, resourceLoaderUriStreamFactory)
        registry.a(primitiveInt, AssetFileDescriptor::class.java, resourceLoaderUriFactory)
        registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceLoaderUriFactory)
        registry.a(primitiveInt, Uri::class.java, resourceLoaderUriStreamFactory)
        // Uri to InputStream receives many entries in sequence here. The two
        // MediaStoreLoaderFactory entries are added only on API 29 and up, between the asset-based
        // and the content-resolver-based entries.
        registry.a(String::class.java, InputStream::class.java, MultiHandler(6))
        registry.a(Uri::class.java, InputStream::class.java, MultiHandler(6))
        registry.a(String::class.java, InputStream::class.java, Source(12))
        registry.a(String::class.java, ParcelFileDescriptor::class.java, Source(11))
        registry.a(String::class.java, AssetFileDescriptor::class.java, Source(10))
        registry.a(Uri::class.java, InputStream::class.java, ISetupProxy(context.assets, 7))
        registry.a(Uri::class.java, AssetFileDescriptor::class.java, TaggedHolder(context.assets, 6))
        registry.a(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 1))
        registry.a(Uri::class.java, InputStream::class.java, ThumbnailLoaderFactory(context))
        if (apiVersion >= 29) {
            registry.a(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(context, InputStream::class.java))
            registry.a(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(context, ParcelFileDescriptor::class.java))
        }
        registry.a(Uri::class.java, InputStream::class.java, ISetupProxy(contentResolver, 10))
        registry.a(Uri::class.java, ParcelFileDescriptor::class.java, TaggedHolder(contentResolver, 7))
        registry.a(Uri::class.java, AssetFileDescriptor::class.java, MultiHandler(contentResolver, 9))
        registry.a(Uri::class.java, InputStream::class.java, Source(13))
        registry.a(URL::class.java, InputStream::class.java, HttpHelper(6))
        registry.a(Uri::class.java, File::class.java, ContextLoaderFactory(context, 0))
        registry.a(RemoteUrl::class.java, InputStream::class.java, MultiHandler(11))
        // Byte arrays are paired with ByteBuffer and InputStream, and Uri and Drawable each map to
        // themselves. Drawable also gets PassthroughDecoder(1) under legacy_append.
        registry.a(ByteArray::class.java, ByteBuffer::class.java, Source(2))
        registry.a(ByteArray::class.java, InputStream::class.java, Source(4))
        registry.a(Uri::class.java, Uri::class.java, Source.identity)
        registry.a(Drawable::class.java, Drawable::class.java, Source.identity)
        registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassthroughDecoder(1))
        // These j calls pair Bitmap with BitmapDrawable and pair Bitmap, Drawable and GifDrawable
        // with ByteArray, reusing the shared objects created near the top.
        registry.j(Bitmap::class.java, BitmapDrawable::class.java, ResourcesFactory(resources))
        registry.j(Bitmap::class.java, ByteArray::class.java, imageHeaderParser)
        registry.j(
            Drawable::class.java,
            ByteArray::class.java,
            SearchCallbackFactory(bitmapPool, imageHeaderParser, imageHeaderParserCache)
        )
        registry.j(GifDrawable::class.java, ByteArray::class.java, imageHeaderParserCache)
        // This third VideoFrameDecoder, built with ViewTypes(10), serves only ByteBuffer sources.
        // It is used directly for Bitmap and wrapped with resources for BitmapDrawable.
        val byteBufferVideoDecoder = VideoFrameDecoder(
            bitmapPool,
            ViewTypes(10)
        )
        registry.d(
            "legacy_append",
            ByteBuffer::class.java,
            Bitmap::class.java,
            byteBufferVideoDecoder
        )
        registry.d(
            "legacy_append",
            ByteBuffer::class.java,
            BitmapDrawable::class.java,
            MultiBitmapDecoder(resources, byteBufferVideoDecoder)
        )
        // Any supplied callback fails the type check
        val iterator = callbacks.iterator()
        // The registry is returned only when callbacks is empty. Otherwise only the first element
        // is passed to checkType, and then NullPointerException is thrown, so later elements are
        // never examined.
        if (iterator.hasNext()) {
            BitUtils.checkType(iterator.next())
            throw NullPointerException()
        }
        return registry
    }

    @JvmStatic
    fun findElementsByTag(doc: Document, tag: String): ArrayList<Element> {
        val elements = ArrayList<Element>()
        val rawElements = doc.getElementsByTagName(tag)
        for (i in 0 until rawElements.length) {
            val rawElement = rawElements.item(i)
            elements.add(rawElement as Element)
        }
        return elements
    }

    @JvmStatic
    fun findChildElements(parent: Element, tag: String): ArrayList<Element> {
        val elements = ArrayList<Element>()
        val rawElements = parent.getElementsByTagName(tag)
        for (i in 0 until rawElements.length) {
            if (rawElements.item(i).nodeName == tag) {
                val rawElement = rawElements.item(i)
                elements.add(rawElement as Element)
            }
        }
        return elements
    }

    @JvmStatic
    fun calculateJvmErasure(type: KClassifier): KClass<*> {
        return when (type) {
            is KClass<*> -> type
            is KTypeParameter -> {
                val bounds = type.upperBounds
                // Prefer a bound that is a real class, not an interface or annotation
                val representativeBound = bounds.firstOrNull {
                    val descriptor = (it as KTypeImpl).type.getConstructor().getDeclarationDescriptor() as? ClassDescriptor
                    descriptor != null && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
                } ?: bounds.firstOrNull()
                if (representativeBound != null) {
                    erasureOfType(representativeBound)
                } else {
                    Any::class
                }
            }
            else -> throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
        }
    }

    @JvmStatic
    fun erasureOfType(v: KType): KClass<*> {
        return v.classifier?.let { calculateJvmErasure(it) }
            ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $v")
    }

    @JvmStatic
    fun getNormalizedText(element: Element): String {
        val text = element.textContent
        val regex = Pattern.compile("(\n +)")
        val matcher = regex.matcher(text)
        return matcher.replaceAll(" ")
    }

    @JvmStatic
    fun isKnownBuiltinClass(e: ClassDescriptor): Boolean {
        return if (DescriptorFilters.isCompanionObject(e)) {
            CompanionMapping.classIds.contains(BuiltInsProvider.classIdOf(e)?.outerClassId())
        } else {
            false
        }
    }

    @JvmStatic
    fun mapSdkCode(version: Int): Int {
        if ((version !in 7..15) && (version !in 0..0)) {
            if (version == 28) {
                return 18
            }
            return 1
        }
        return version
    }

    @JvmStatic
    fun saturatedToInt(value: Long): Int {
        return if (value > Int.MAX_VALUE) Int.MAX_VALUE else if (value < Int.MIN_VALUE) Int.MIN_VALUE else value.toInt()
    }

    @JvmStatic
    fun runSuspendBlock(completion: ScopeJob, receiver: ScopeJob, block: suspend ScopeJob.() -> Any?): Any? {
        return try {
            @Suppress("UNCHECKED_CAST")
            (block as (ScopeJob, ScopeJob) -> Any?).invoke(receiver, completion)
        } catch (e: Throwable) {
            CoroutineFailure(e, false)
        }.let {
            // A direct result is passed to makeCompletingOnce. The waiting-children marker maps
            // back to COROUTINE_SUSPENDED, a CoroutineFailure rethrows its cause, and any other
            // state is unboxed into the return value.
            if (it !== COROUTINE_SUSPENDED) {
                val state = completion.makeCompletingOnce(it)
                when {
                    state === CoroutineLaunchers.completingWaitingChildren -> COROUTINE_SUSPENDED
                    state is CoroutineFailure -> throw state.cause
                    else -> CoroutineLaunchers.unboxState(state)
                }
            } else {
                COROUTINE_SUSPENDED
            }
        }
    }

    @JvmStatic
    fun toIntArray(collection: Collection<*>): IntArray {
        if (collection is IntArrayView) {
            return Arrays.copyOfRange(collection.array, collection.start, collection.end)
        }
        else {
            val values = collection.toTypedArray()
            val result = IntArray(values.size)
            for (i in values.indices) {
                result[i] = (values[i] as Number).toInt()
            }
            return result
        }
    }

    }

    abstract fun visitMember(node: MemberDescriptor)

    /**
     * toString calls this only when kind is 6.
     */
    abstract fun describe(): String

    abstract fun getNestedItems(): ArrayList<Any?>

    abstract fun getCachedItems(): ArrayList<Any?>

    override fun toString(): String {
        // Any kind other than 6 falls back to Any.toString, which on the JVM gives the class name
        // followed by a hash.
        return when (kind) {
            6 -> describe()
            else -> super.toString()
        }
    }

    /**
     * The default hands items straight to member.setOverriddenDescriptors. Because it is open,
     * subclasses may replace or extend that step.
     */
    open fun addMembers(member: MemberDescriptor, items: Collection<MemberDescriptor>) {
        member.setOverriddenDescriptors(items)
    }

    abstract fun mergeMembers(first: MemberDescriptor, second: MemberDescriptor)

    /**
     * Because this is declared suspend, it can only be called from a coroutine or another suspend
     * function. Each subclass decides how context, argument and block are used.
     */
    abstract suspend fun invokeWithContext(context: Context, argument: String, block: (Any?) -> Any?): Any?
}
