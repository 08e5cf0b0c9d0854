/*
 * Bundles unrelated services behind one class whose integer kind, fixed by whichever constructor
 * runs, picks what resolveValue and get return. It also offers resource lookup that ranks a
 * resource id against an identifier, and AES-GCM encryption that splits the cipher output into
 * ciphertext and tag. A self-test tries that encryption with a random key. The companion builds a
 * kind-2 instance from a calendar item style and finds NamedEntry constants by name suffix. The
 * only state is kind and the companion's instance slot.
 */
package app.util5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import androidx.core.util.Preconditions
import app.callbacks.ResultCallback
import app.cipher.CipherSupport
import app.components.ComponentFactory
import app.defaults.DefaultValues
import app.jose.JoseHelper
import app.logging.Logger
import app.lookup.LookupPolicy
import app.lookup.ResourceHelper
import app.lookup.ResourceLookup
import app.res.ColorResolver
import app.selection.LookupResult
import app.shape.CornerSize
import app.shape.StyleShape
import app.storage.StorageManager
import app.storage.StorageNames
import app.styles.Styleables
import app.types.NamedEntry
import app.values.ValueSupplier
import com.bumptech.glide.d
import org.jose4j.jwe.ContentEncryptionParts
import org.jose4j.lang.JoseException
import org.json.JSONObject
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Provider
import crypto.keys.AesSecretKey
import com.google.android.gms.common.api.internal.E_2
import measurement.zzmz
import measurement.zznk
import measurement.zznx
import measurement.zzpa
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

class ServiceProvider : Provider<Any>, ResourceLookup, LookupPolicy, ComponentFactory, ValueSupplier {
    /**
     * Selects the branch in resolveValue and get; the secondary constructors fix it at 0, 2 or 12.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    //region res lookup
    override fun resolveResource(context: Context, name: String, lookup: ResourceLookup): LookupResult {
        // Asks the lookup for a resource id first, then for an identifier, passing false when an
        // id was found and true otherwise. Example: id 5 and identifier 9 give selection 1, id 9
        // and identifier 9 give -1, and both 0 give 0.
        val result = LookupResult()
        result.resourceId = lookup.getResourceId(context, name)
        val resId =
            if (result.resourceId != 0) {
                lookup.getIdentifier(context, name, false).also { result.identifier = it }
            } else {
                lookup.getIdentifier(context, name, true).also { result.identifier = it }
            }
        val candidate = result.resourceId
        // 0 when nothing was found, -1 when the resource id is not below the identifier, else 1
        if (candidate == 0 && resId == 0) {
            result.selection = 0
            return result
        }
        result.selection = if (candidate >= resId) (-1) else 1
        return result
    }

    /**
     * Both lookups delegate to ResourceHelper, so passing this object as the lookup makes
     * resolveResource use ResourceHelper throughout.
     */
    override fun getResourceId(context: Context, name: String) = ResourceHelper.getResourceId(context, name)
    override fun getIdentifier(context: Context, name: String, isBool: Boolean) = ResourceHelper.getIdentifier(context, name, isBool)
    //endregion

    //region crypto
    @Throws(JoseException::class)
    fun encryptAesGcm(
        key: AesSecretKey,
        initializationVector: ByteArray,
        plaintext: ByteArray,
        aad: ByteArray,
    ): ContentEncryptionParts {
        val cipher = d.j("AES/GCM/NoPadding")
        try {
            // Key and parameter errors are rethrown as JoseException so callers handle a single
            // exception type.
            cipher.init(
                Cipher.ENCRYPT_MODE, key,
                GCMParameterSpec(JoseHelper.bitLength(16), initializationVector)
            )
        } catch (e: InvalidKeyException) {
            throw JoseException("Invalid key for AES/GCM/NoPadding", e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw JoseException(e.toString(), e)
        }
        // AAD is fed only when non-empty; GCM authenticates it without encrypting it.
        if (aad.size > 0) {
            cipher.updateAAD(aad)
        }
        var encryptedBytes: ByteArray? = null
        try {
            encryptedBytes = cipher.doFinal(plaintext)
            // GCM's doFinal returns the ciphertext with the tag appended; the trailing 16 bytes
            // become the tag and the rest the ciphertext. Example: with a 16-byte tag, 9 plaintext
            // bytes give 25 output bytes, split into 9 and 16.
            val tag = ByteArray(16)
            val ciphertext = ByteArray(encryptedBytes!!.size - 16)
            System.arraycopy(encryptedBytes, 0, ciphertext, 0, ciphertext.size)
            System.arraycopy(encryptedBytes, ciphertext.size, tag, 0, tag.size)
            return ContentEncryptionParts(initializationVector, ciphertext, tag)
        } catch (e: IllegalBlockSizeException) {
            throw JoseException(e.toString(), e)
        } catch (e: BadPaddingException) {
            throw JoseException(e.toString(), e)
        }
    }
    /**
     * Returns true only if CipherSupport reports the transformation for this key length and a
     * trial encryption then succeeds. The trial uses a random key, a random IV and fixed sample
     * plaintext and AAD. Any throwable from the trial is logged at debug level with
     * keyManagementAlg, and the method returns false.
     */
    fun isAesGcmAvailable(log: Logger, keyByteLength: Int, keyManagementAlg: String?): Boolean {
        if (CipherSupport.isAvailable(keyByteLength, "AES/GCM/NoPadding")) {
            val plaintext = byteArrayOf(0x70, 0x6c, 0x61, 0x69, 0x6e, 0x74, 0x65, 0x78, 0x74)
            val secureRandom = SecureRandom()
            val keyBytes = ByteArray(keyByteLength)
            secureRandom.nextBytes(keyBytes)

            val builder = SecureRandom()
            // A 12-byte IV is the standard GCM nonce size.
            val iv = ByteArray(12)
            builder.nextBytes(iv)

            try {
                encryptAesGcm(AesSecretKey(keyBytes, "AES"), iv, plaintext, byteArrayOf(0x61, 0x61, 0x64))
                return true
            } catch (t: Throwable) {
                log.debug("{} is not available ({}).", keyManagementAlg, JoseHelper.describe(t))
            }
        }
        return false
    }
    //endregion

    override fun resolveValue(): Any {
        // Kinds 14 to 28 each return one value from the zz helpers, some converted with toInt().
        // Every other kind, including 0, 2 and 12 from the secondary constructors, falls through
        // to zzmz.zzax().
        when(kind) {
            14 -> return zzmz.zza()
            15 -> return zznx.zza()
            16 -> return zznk.zzb()
            17 -> return zzmz.zzy()
            18 -> return zzmz.zzan()
            19 -> return zznk.zzc()
            20 -> return zzmz.zzp()
            21 -> return zzmz.zzam()
            22 -> return zzmz.zzal().toInt()
            23 -> return zzmz.zzl().toInt()
            24 -> return zzmz.zzt()
            25 -> return zzpa.zzc().toInt()
            26 -> return zzpa.zza()
            27 -> return zzmz.zzi().toInt()
            28 -> return zzmz.zzc().toInt()
        }
        return zzmz.zzax()
    }
    companion object {
        @JvmField
        var instance: ServiceProvider? = null

        @JvmStatic
        fun fromStyleResource(context: Context, styleResId: Int): ServiceProvider {
            // A styleResId of 0 fails this check with IllegalArgumentException before any
            // attribute is read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val appearance = context.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            // Indices are positions in Styleables.calendarItem. Rect takes left, top, right,
            // bottom, so index 2 supplies top and index 1 supplies right.
            val itemInsetLeft = appearance.getDimensionPixelOffset(0, 0)
            val itemInsetTop = appearance.getDimensionPixelOffset(2, 0)
            val itemInsetRight = appearance.getDimensionPixelOffset(1, 0)
            val itemInsetBottom = appearance.getDimensionPixelOffset(3, 0)
            val itemInsets = Rect(itemInsetLeft, itemInsetTop, itemInsetRight, itemInsetBottom)
            val backgroundColor = ColorResolver.getColorStateList(context, appearance, 4)
            val strokeColor = ColorResolver.getColorStateList(context, appearance, 9)
            val calendarTextColor = ColorResolver.getColorStateList(context, appearance, 7)
            val strokeWidth = appearance.getDimensionPixelSize(8, 0)
            val declaredItemShape = appearance.getResourceId(5, 0)
            val shapeAppearanceModel =
                StyleShape.builder(
                    context,
                    declaredItemShape,
                    appearance.getResourceId(6, 0),
                    CornerSize(0)
                ).build()
            // Recycled only after every attribute, including both shape resource ids, has been
            // read, since the TypedArray must not be used afterwards.
            appearance.recycle()
            // Hands the values to the kind-2 constructor, which rejects negative insets.
            return ServiceProvider(
                backgroundColor, strokeColor, calendarTextColor,
                strokeWidth, shapeAppearanceModel, itemInsets
            )
        }
        /**
         * Compares the text after the first underscore of each NamedEntry name, or the whole name
         * when there is none, because indexOf then gives -1 and substring starts at 0. Example: an
         * entry named A_B_C has suffix B_C. It returns the first match in declaration order, or
         * null.
         */
        @JvmStatic
        fun findByNameSuffix(value: String): NamedEntry? {
            for (element in NamedEntry.values()) {
                val elementNameSuffix =
                    element.name.substring(element.name.indexOf("_") + 1)
                if (elementNameSuffix == value) {
                    return element
                }
            }
            return null
        }
    }

    override fun getComponents(container: ResultCallback): Any {
        // Ignores the callback and returns the components of a newly created
        // AnalyticsConnectorRegistrar.
        return AnalyticsConnectorRegistrar().components
    }

    /**
     * Kind 5 yields a new E_2 over a fresh single-thread executor on every call; all other kinds
     * return DefaultValues.DEFAULT.
     */
    override fun get(): Any = when(kind) {
        5 -> E_2(Executors.newSingleThreadExecutor(), 1)
        else -> DefaultValues.DEFAULT
    }

    constructor(storageManager: StorageManager) {
        // Kind 0 makes resolveValue fall back to zzmz.zzax() and get return DefaultValues.DEFAULT.
        kind = 0
        val defaultName = StorageNames.DEFAULT
        ConcurrentHashMap<Any, Any>(3, 1f, 2)
    }
    constructor(
        backgroundColor: ColorStateList?,
        strokeColor: ColorStateList?,
        calendarTextColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: StyleShape,
        itemInsets: Rect,
    ) {
        kind = 2
        // Each inset must be non-negative or checkArgumentNonnegative throws
        // IllegalArgumentException, so an invalid style fails here.
        Preconditions.checkArgumentNonnegative(itemInsets.left)
        Preconditions.checkArgumentNonnegative(itemInsets.top)
        Preconditions.checkArgumentNonnegative(itemInsets.right)
        Preconditions.checkArgumentNonnegative(itemInsets.bottom)
    }

    constructor(json: JSONObject) {
        kind = 12
        // The opt calls give defaults for missing keys: an empty string for optString and 0 for
        // optLong and optInt.
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }
}
