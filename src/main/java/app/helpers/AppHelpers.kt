/*
 * Collects static helpers and one abstract base used around the app: building the remote-control
 * channel URL, loading drawables with an AppCompat-first fallback, storing saved devices as JSON,
 * resolving classes from descriptor modules, parsing an embedded JSON web key, wrapping sockets
 * and streams with timeouts, and starting the in-app review flow. Saved devices share one id list
 * under "saved_devices_id_list" plus one JSON record per device. saveDevice writes the record
 * before it adds the id, and loadSavedDevices drops ids whose record no longer loads. Subclasses
 * supply fetchProviderTask, which reauthenticateWithRecaptcha chains continuations onto when no
 * email/password user is signed in.
 */
package app.helpers

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import callbacks.UnaryAction
import capabilities.ModuleCapabilities
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import continuations.ISetupProxy
import descriptors.ClassDescriptor
import descriptors.ClassIdMapper
import descriptors.ClassifierDescriptor
import descriptors.DeclarationContainer
import descriptors.DescriptorVisibilities
import descriptors.ModuleDescriptor
import descriptors.OuterClassIdFunction
import encoding.Base64UrlCodec
import app.remote.PrefsHelper
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.Locale
import javax.crypto.spec.SecretKeySpec
import json.JsonBuilder
import jsonparse.JsonParser
import keys.EcWebKey
import keys.OkpWebKey
import keys.RsaWebKey
import keys.SymmetricWebKey
import keys.WebKey
import listeners.RemoveSourceListener
import lookup.LookupLocations
import metadata.ProtoVariance
import metadata.ProtoVisibility
import kotlin.reflect.jvm.internal.impl.name.ClassId
import org.jose4j.lang.JoseException
import packages.PackageViewImpl
import playerrors.ReviewErrorCodes
import playlog.PlayLogger
import playreview.ReviewClient
import playreview.ReviewRequestTask
import rendering.TypeRenderer
import resolution.NotFoundClasses
import reviewflow.ReviewFlowListener
import reviews.ReviewFlowManager
import sequences.SequenceOps
import serialization.DeviceDeserializer
import serialization.DeviceSerializer
import streams.BufferedStream
import streams.RawStream
import streams.SinkAdapter
import streams.SourceAdapter
import streams.Timeout
import timeouts.SocketTimeout
import types.TypeConstructor
import utils.BitUtils
import app.jvm.signature.Visibility

abstract class AppHelpers {

    companion object {

        @Volatile
        @JvmField
        var appCompatAvailable: Boolean = true

        @JvmStatic
        fun buildControlUrl(
            isSecured: Boolean, ipAddress: String, port: Int, appName: String?, token: String?
        ): String {
            // A secured connection uses the wss scheme and an unsecured one uses plain http; the
            // port is never changed to match.
            val protocol = if (isSecured) "wss://" else "http://"
            val tokenPart = if (isSecured && token != null) "&token=$token" else ""
            // A null appName is interpolated as the literal text "null", because Kotlin string
            // templates print null that way.
            return "$protocol$ipAddress:$port/api/v2/channels/samsung.remote.control?name=$appName$tokenPart"
        }


        @JvmStatic
        fun getDrawableCompat(
            themedContext: Context,
            source: Context,
            resourceId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            // Tries AppCompat first, then the platform path at the end. That path is reached after
            // a NoClassDefFoundError, after a NotFoundException, or when the flag is already
            // false.
            if (appCompatAvailable) {
                try {
                    // When a theme is given, the source is wrapped so AppCompat inflates the
                    // drawable against that theme rather than the source's own.
                    val contextToUse = if (theme != null) ContextThemeWrapper(
                        source,
                        theme
                    ) else source
                    return AppCompatResources.getDrawable(
                        contextToUse,
                        resourceId
                    )
                } catch (e: NoClassDefFoundError) {
                    // Disables AppCompat for every later call, then falls through to the platform
                    // lookup below.
                    appCompatAvailable = false
                } catch (e: IllegalStateException) {
                    // 1. If source is the same package as themedContext just rethrow the exception
                    if (themedContext.packageName == source.packageName) throw e

                    // 2. We now know themedContext is not the same as source, so retry with source
                    return ContextCompat.getDrawable(source, resourceId)
                } catch (e: Resources.NotFoundException) {
                    // Suppress exception, we'll fallback to the below call
                }
            }

            // Fall back to platform if above failed or should be skipped
            return ResourcesCompat.getDrawable(
                source.resources,
                resourceId,
                theme ?: source.theme
            )
        }

        @JvmStatic
        fun loadSavedDevices(): ArrayList<SavedContactableDevice> {
            // create place holder for these devices
            val recordsPlaceHolder = ArrayList<SavedContactableDevice>()

            // A stored list that is null means nothing has been saved yet, so an empty list is
            // returned and nothing is written back.
            val currentIds = com.bumptech.glide.f.z().getList("saved_devices_id_list")
            val ids = currentIds?.toMutableList() ?: return recordsPlaceHolder
            // Iterate over each ID to fetch and parse the device record; ids without a record are dropped
            val updatedIds = ids.toMutableList()
            // Iterates over a copy of ids and removes only from updatedIds, so the list being
            // looped over is never modified.
            for (id in ids.toList()) {
                // apply returns the non-null device, so the elvis branch runs only when
                // loadSavedDevice returned null. For example, ids [a, b, c] where b has no record
                // returns the devices for a and c.
                loadSavedDevice(id)?.apply {
                    recordsPlaceHolder.add(this)
                } ?: updatedIds.remove(id)
            }
            // Rewrites the id list only when an id was pruned; in the example above it stores [a,
            // c].
            if (updatedIds.size != ids.size) com.bumptech.glide.f.z().putList(
                "saved_devices_id_list",
                updatedIds,
            )
            return recordsPlaceHolder
        }

        /**
         * Returns null when no string is stored or the string is empty; otherwise it deserializes
         * the record with DeviceDeserializer registered.
         */
        @JvmStatic
        fun loadSavedDevice(id: String): SavedContactableDevice? {
            // Load data record string / save it to local variable
            val dataRecord =
                PrefsHelper.getString(com.bumptech.glide.f.z(), "saved_device_$id}")
                    ?: return null
            // An empty stored string is treated the same as a missing record, so loadSavedDevices
            // prunes that id.
            if (dataRecord.isEmpty()) return null
            return JsonBuilder().apply {
                registerAdapter(DeviceDeserializer())
            }.build().fromJson(SavedContactableDevice::class.java, dataRecord)
        }


        /**
         * Returns the caught exception instead of throwing, so callers can log it and report
         * false; null means the record was written.
         */
        @JvmStatic
        fun persistDevice(device: SavedContactableDevice): Exception? {
            try {
                val json = JsonBuilder().apply {
                    registerAdapter(DeviceSerializer())
                }.build().toJson(device)
                // Builds the key in the same shape as loadSavedDevice, so a written record can be
                // read back by id. The id list is not touched here.
                com.bumptech.glide.f.z().putString("saved_device_${device.id}}", json)
            } catch (e: Exception) {
                return e
            }
            return null
        }

        /**
         * Overwrites an existing record only. It returns false when no record currently loads for
         * the id or when persisting fails, and leaves the id list unchanged.
         */
        @JvmStatic
        fun updateDevice(device: SavedContactableDevice): Boolean {
            // 1. Check if the device is already saved by its ID
            if (loadSavedDevice(device.id) == null) return false
            // 3. Persist the device
            val persistError = persistDevice(device)
            if (persistError != null) {
                println("Error saving obj: ${persistError.message}")
                return false
            }
            return true
        }

        /**
         * Adds a new device. A duplicate id returns false without writing anything.
         */
        @JvmStatic
        fun saveDevice(device: SavedContactableDevice): Boolean {
            // 2. Fetch the current list of IDs
            val ids =
                com.bumptech.glide.f.z().getList("saved_devices_id_list")?.toMutableList()
                    ?: ArrayList()

            // 1. Check if the device is already saved by its ID
            if (ids.contains(device.id)) return false

            // 3. Persist the device
            val persistError = persistDevice(device)
            // The record is written before the id is added, so a failed write leaves the id list
            // unchanged.
            if (persistError != null) {
                println("Error saving obj: ${persistError.message}")
                return false
            }

            // 4. Update the ID list
            ids.add(device.id)
            // Writes the whole list back, with the new id appended at the end.
            com.bumptech.glide.f.z().putList(
                "saved_devices_id_list",
                ids
            )

            // 5. Return true to indicate success
            return true
        }


        /** Wraps this stream in a buffered one. */
        @JvmStatic
        fun RawStream.buffer(): BufferedStream = BufferedStream(this)

        /**
         * Appends the receiver and then a newline; describeType calls it with buildString's
         * builder as the target.
         */
        @JvmStatic
        fun String.appendLine(builder: StringBuilder) {
            builder.append(this)
            builder.append('\n')
        }


        /**
         * Compares two nullable values: identical values are equal and null sorts before non-null.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // Identity comes first, so two nulls compare equal. Then null sorts first: (null, 5)
            // gives -1 and (5, null) gives 1.
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        /** Builds a multi-line debug description of [type] and its containing declarations. */
        @JvmStatic
        fun describeType(type: TypeConstructor): String = buildString {
            "type: $type".appendLine(this)
            "hashCode: ${type.hashCode()}".appendLine(this)
            "javaClass: ${type.javaClass.canonicalName}".appendLine(this)

            // Walks outward through containing declarations until there are none, so the text
            // lists the innermost declaration first and the outermost last.
            var declaration: DeclarationContainer? = type.getDeclarationDescriptor()
            while (declaration != null) {
                "fqName: ${TypeRenderer.fqNameRenderer.render(declaration)}".appendLine(this)
                "javaClass: ${declaration.javaClass.canonicalName}".appendLine(this)
                declaration = declaration.getContainingDeclaration()
            }
        }


        @JvmStatic
        fun mapVisibility(visibility: ProtoVisibility?): Visibility {
            // A null or unlisted visibility maps to PRIVATE.
            return when (visibility) {
                ProtoVisibility.PRIVATE -> DescriptorVisibilities.PRIVATE
                ProtoVisibility.PROTECTED -> DescriptorVisibilities.PROTECTED
                ProtoVisibility.PUBLIC -> DescriptorVisibilities.PUBLIC
                ProtoVisibility.INTERNAL -> DescriptorVisibilities.INTERNAL
                ProtoVisibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
                ProtoVisibility.LOCAL -> DescriptorVisibilities.LOCAL
                else -> DescriptorVisibilities.PRIVATE
            }
        }


        /** Same as [findDescriptorByClassId], but only returns class descriptors. */
        @JvmStatic
        fun findClassByClassId(
            module: ModuleDescriptor,
            classId: ClassId
        ): ClassDescriptor? {
            // The safe cast turns any resolved classifier that is not a ClassDescriptor into null.
            return findDescriptorByClassId(module, classId) as? ClassDescriptor
        }

        /**
         * Resolves [classId] in [module], starting with the top-level class and walking down its
         * nested classes. Returns null as soon as a step cannot be resolved to a [ClassDescriptor].
         */
        @JvmStatic
        fun findDescriptorByClassId(
            module: ModuleDescriptor,
            classId: ClassId
        ): ClassifierDescriptor? {
            BitUtils.check(module.getCapability(ModuleCapabilities.defaultKey))

            // The package is looked up from the package part of the class id; the class path is
            // resolved separately below.
            val packageView = module.getPackage(classId.getPackageFqName())
            // Splits the relative class name into its segments. For example, "Outer.Inner" gives
            // ["Outer", "Inner"]: "Outer" is looked up in the package scope and "Inner" in Outer's
            // inner-class scope.
            val relativeClassName = classId.getRelativeClassName().pathSegments()
            // Casts the package view to PackageViewImpl; any other implementation would throw
            // ClassCastException here.
            val topLevelScope = (packageView as PackageViewImpl).memberScope
            // Start with the top level class.
            var current: ClassifierDescriptor = topLevelScope.getContributedClassifier(
                relativeClassName.first(),
                LookupLocations.FROM_DESERIALIZATION
            ) ?: return null
            // For a top-level class the sublist is empty, so the loop is skipped and the top-level
            // result is returned.
            for (nestedClass in relativeClassName.subList(1, relativeClassName.size)) {
                // Only a ClassDescriptor has an inner-class scope to search, so any other
                // classifier ends the walk with null.
                if (current !is ClassDescriptor) return null
                current = current.getUnsubstitutedInnerClassesScope()
                    .getContributedClassifier(nestedClass, LookupLocations.FROM_DESERIALIZATION)
                        as? ClassDescriptor ?: return null
            }
            return current
        }

        /**
         * Returns the class for [classId], or a placeholder from [notFoundClasses] if it cannot be
         * resolved in [module].
         */
        @JvmStatic
        fun findClassOrNotFound(
            module: ModuleDescriptor,
            classId: ClassId,
            notFoundClasses: NotFoundClasses
        ): ClassDescriptor {
            // If the class does not resolve, it asks notFoundClasses for a class under the same
            // id. It passes a list made by generating a sequence from classId with
            // OuterClassIdFunction and mapping each element through ClassIdMapper.
            return findClassByClassId(module, classId) ?: notFoundClasses.getOrCreateClass(
                classId, SequenceOps.toList(
                    SequenceOps.map(
                        SequenceOps.generate(
                            OuterClassIdFunction.INSTANCE,
                            classId
                        ), ClassIdMapper.INSTANCE
                    )
                )
            )
        }


        @JvmStatic
        fun ProtoVariance?.mapVarianceToInt(): Int {
            // INV, IN, OUT and STAR map to 1 through 4; null or any other value maps to 1, the
            // same as INV.
            return when (this) {
                ProtoVariance.INV -> 1
                ProtoVariance.IN -> 2
                ProtoVariance.OUT -> 3
                ProtoVariance.STAR -> 4
                else -> 1
            }
        }

        @JvmStatic
        @Throws(JoseException::class)
        fun parseRsaJwk(): WebKey {
            // The embedded JSON declares kty "RSA", so this function returns the RsaWebKey branch
            // for it.
            val jwkJson =
                "{\"kty\":\"RSA\",\"n\":\"sXchDaQebHnPiGvyDOAT4saGEUetSyo9MKLOoWFsueri23bOdgWp4Dy1WlUzewbgBHod5pcM9H95GQRV3JDXboIRROSBigeC5yjU1hGzHHyXss8UDprecbAYxknTcQkhslANGRUZmdTOQ5qTRsLAt6BTYuyvVRdhS8exSZEy_c4gs_7svlJJQ4H9_NxsiIoLwAEk7-Q3UXERGYw_75IDrGA84-lA_-Ct4eTlXHBIY2EaV7t7LjJaynVJCpkv4LKjTTAumiGUIuQhrNhZLuF_RJLqHpM2kgWFLU7-VTdL1VbC2tejvcI2BlMkEpk1BzBZI0KQB0GaDWFLN-aEAw3vRw\",\"e\":\"AQAB\"}"

            // The parsed map is the input for every key constructor below; "kty" is read as a
            // required field before dispatching on it.
            val map = JsonParser.parse(jwkJson)

            // Required "kty"
            val kty = WebKey.getString("kty", map, /* required = */ true)

            return when (kty) {
                "oct" -> {
                    // The symmetric branch base64url-decodes "k" and keeps the octets both raw and
                    // as an AES SecretKeySpec, then calls excludeParameter for "k".
                    val octKey = SymmetricWebKey(map)
                    val octets = Base64UrlCodec(null, -1, true).decode(WebKey.getString("k", map, true))
                    octKey.octets = octets
                    octKey.key = SecretKeySpec(octets, "AES")
                    octKey.excludeParameter("k")
                    octKey
                }
                "RSA" -> RsaWebKey(map)
                "EC" -> EcWebKey(map)
                "OKP" -> OkpWebKey(map)
                else -> throw JoseException("Unknown key type algorithm: '$kty'")
            }
        }

        @JvmStatic
        fun InputStream.wrapSource(): SourceAdapter {
            // Each wrapped stream gets its own new Timeout.
            return SourceAdapter(this, Timeout())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.openSocketSource(): SourceAdapter {
            // One SocketTimeout is shared by the inner adapter and the outer wrapper, so both work
            // against the same timeout for this socket.
            val timeout = SocketTimeout(this, 2)
            val inputStream = this.getInputStream()
            val source = SourceAdapter(inputStream, timeout)
            return SourceAdapter(timeout, source)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.openSocketSink(): SinkAdapter {
            // Same layering as openSocketSource: the socket's output stream is wrapped, and the
            // result is wrapped again around the same timeout.
            val timeout = SocketTimeout(this, 2)
            val outputStream = this.getOutputStream()
            val sink = SinkAdapter(1, outputStream, timeout)
            return SinkAdapter(0, timeout, sink)
        }

        @JvmStatic
        fun AssertionError.isGetsocknameFailure(): Boolean {
            val message = this.message
            // True only when the error has a cause and its message contains "getsockname failed";
            // a null message gives false.
            return cause != null && message?.contains("getsockname failed") ?: false
        }


        /**
         * Returns the string from `com.bumptech.glide.f.A()` as UTF-8 Base64 without line wraps.
         */
        @JvmStatic
        fun encodeSessionToken(): String {
            // For example, "ab" becomes UTF-8 bytes 0x61 0x62 and encodes to "YWI=". NO_WRAP keeps
            // long output on one line.
            val sessionTokenString: String = com.bumptech.glide.f.A()
            val bytes = sessionTokenString.toByteArray(Charsets.UTF_8)
            return Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        /**
         * Requests the in-app review flow and reports its completion through [callback].
         * @param activity the current [Activity]
         */
        @JvmStatic
        fun requestInAppReview(activity: Activity, callback: UnaryAction) {
            // Prefers the application context and falls back to the activity itself when that is
            // null.
            val context = activity.applicationContext ?: activity
            val manager = ReviewFlowManager(ReviewClient(context))
            val client = manager.client as ReviewClient
            val clientLogger = ReviewClient.logger
            clientLogger.info("requestInAppReview (%s)", client.packageName)

            // Both branches produce a Task, so the ReviewFlowListener attached at the end runs on
            // success and on failure alike.
            val task: Task<Any?> =
                if (client.service == null) {
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e(
                            "PlayCore",
                            PlayLogger.format(
                                clientLogger.prefix,
                                "Play Store app is either not installed or not the official version",
                                arrayOfNulls<Any>(0)
                            )
                        )
                    }
                    // When the review client has no service, the result is an already-failed task
                    // carrying ReviewException with status code -1.
                    val errCode = -1
                    val errMsg = "Review Error"
                    val status = Status(
                        errCode,
                        String.format(
                            Locale.getDefault(),
                            "$errMsg(%d): %s",
                            errCode,
                            if (ReviewErrorCodes.messages.containsKey(errCode)) {
                                "${ReviewErrorCodes.messages[errCode]} (" +
                                        "https://developer.android.com/reference" +
                                        "/com/google/android/play/core/review/model/ReviewErrorCode.html" +
                                        "#${ReviewErrorCodes.anchors[errCode]})"
                            } else {
                                ""
                            }
                        ),

                    )
                    Tasks.forException<Any?>(ReviewException(status.statusCode))
                } else {
                    // The returned task is this source's task; it completes when the posted
                    // request completes the source.
                    val flowSource = TaskCompletionSource<Any?>()
                    val service = client.service

                    val requestTask = ReviewRequestTask(client, flowSource, flowSource, 0)
                    // Registration and the listener that removes the source on completion both
                    // happen under service.lock, which guards pendingSources.
                    synchronized(service.lock) {
                        service.pendingSources.add(flowSource)
                        flowSource.task
                            .addOnCompleteListener(RemoveSourceListener(service, flowSource, 2))
                    }

                    synchronized(service.lock) {
                        // The counter is incremented on every request. The "already connected"
                        // debug line is logged only when the previous count was above zero.
                        if (service.connectionCount.getAndIncrement() > 0) {
                            val logger = service.logger
                            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                Log.d(
                                    "PlayCore",
                                    PlayLogger.format(
                                        logger.prefix,
                                        "Already connected to the service.",
                                        arrayOfNulls<Any>(0)
                                    )
                                )
                            }
                        }
                    }
                    val reqRunnable = ReviewRequestTask(service, flowSource, requestTask, 1)
                    // The request is posted to the service handler, so it runs there and not on
                    // the caller's thread.
                    service.getHandler().post(reqRunnable)
                    flowSource.task
                }
            task.addOnCompleteListener(ReviewFlowListener(manager, activity, callback, 0))
        }
    }

    abstract fun getDisplayName(): String?

    abstract fun fetchProviderTask(email: String?): Task<Any?>


    /**
     * For a signed-in email/password user, requests a reCAPTCHA token and continues with it;
     * otherwise continues from [fetchProviderTask].
     */
    fun reauthenticateWithRecaptcha(
        auth: FirebaseAuth,
        password: String?,
        recaptchaAction: RecaptchaAction
    ): Task<*> {
        // One continuation is shared by both paths below and keeps a reference to this instance
        // through owner.
        val tokenContinuation = ISetupProxy(5, false)
        tokenContinuation.owner = this
        val user = auth.currentUser
        if (user != null) {
            // A signed-in user whose provider data passes zzb("EMAIL_PASSWORD_PROVIDER") takes the
            // reCAPTCHA token path; every other case falls through to fetchProviderTask.
            val providerData = user.providerData as zzafn?
            if (providerData != null && providerData.zzb("EMAIL_PASSWORD_PROVIDER")) {
                val task = user.fetchRecaptchaToken(password, false, recaptchaAction)
                val next = NotFoundClasses(password, user, recaptchaAction, tokenContinuation, 3)
                // The token task first feeds tokenContinuation, and its result then feeds next,
                // which was built with the password, the user and the action.
                return task.continueWithTask(tokenContinuation).continueWithTask(next)
            }
        }
        // With no user, or a user that does not match the check, the provider task is chained to a
        // continuation configured through its fields instead of its constructor.
        val task = fetchProviderTask(null)
        val next = NotFoundClasses(2, false)
        next.action = recaptchaAction
        next.auth = auth
        next.password = password
        next.continuation = tokenContinuation
        return task.continueWithTask(next)
    }
}
