/*
 * Gathers unrelated helpers: clearing offline ad storage, choosing reflective callers for property
 * getters and setters, walking type parameters and member scopes, writing typed Parcel fields,
 * copying stored preferences into a Bundle, and mapping remote-control button titles. The Parcel
 * writers share one layout in which each field starts with an int header whose upper 16 bits hold
 * the payload size. When those bits are all set instead, a following int holds the length, which
 * beginHeader reserves and endHeader fills in, so the two must always be called as a pair around
 * the payload. syncPelraTroButtons writes the button map and list that mapRemoteKeyName later
 * reads back from the same store reached through f.z().
 */
package app.util6

import adconfig.ConfigHolder
import adlogging.AdLog
import adservices.AppServices
import android.content.Context
import android.net.Uri
import android.opengl.GLES20
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import callers.BoundFieldGetterCaller
import callers.BoundFieldSetterCaller
import callers.BoundUnderlyingMethodCaller
import callers.FieldCaller
import callers.FieldGetterCaller
import callers.FieldSetterCaller
import callers.InstanceMethodCaller
import callers.JvmStaticCaller
import callers.JvmStaticFieldGetter
import callers.JvmStaticFieldSetter
import callers.MemberCaller
import callers.NoOpCaller
import callers.ReflectiveMethodCaller
import callers.StaticMethodCaller
import callers.UnderlyingMethodCaller
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzfvg
import com.google.android.gms.internal.ads.zzfvh
import com.google.android.gms.internal.ads.zzfxr
import com.google.android.gms.internal.ads.zzfyt
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import descriptorparents.ParentSelector
import descriptors.CallableDescriptor
import descriptors.CapturedTypeParameter
import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import descriptors.ClassifierWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import descriptors.TypeParameterDescriptor
import descriptors.TypeParameterLambdas
import deserialization.DeserializedPropertyDescriptor
import errors.ErrorUtils
import innertypes.InnerTypeArguments
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern
import jvmflags.JvmProtoFlags
import org.json.JSONArray
import org.json.JSONException
import reflecterrors.ReflectionError
import reflection.FieldPropertySignature
import reflection.JavaMethodPropertySignature
import reflection.KotlinPropertySignature
import reflection.MappedPropertySignature
import app.descriptors.MethodResolver
import app.descriptors.PropertyHolder
import reflection.PropertySignatureMapper
import app.descriptors.StaticAnnotations
import remotes.RemoteCategory
import remotes.RemoteItem
import resolve.DescriptorUtils
import resolve.InlineClassChecks
import scopes.ChainedScope
import scopes.EmptyScopes
import scopes.MemberScope
import sequences.FlatMappingSequence
import sequences.IteratorSelector
import sequences.SequenceOps
import sequences.WrappingSequence
import smallcollections.SmartList
import types.KotlinType
import types.TypeUtils
import kotlin.NoWhenBranchMatchedException

@JvmField
var sharedUri: Uri? = null

@JvmField
var sharedName: String? = null

@JvmField
var sharedBytes: ByteArray? = null

/**
 * Internal codes for readPreferencesBundle: the JSON "type" values 0, 1 and 2 map to 1, 2 and 3,
 * which leaves 0 free to mark an entry as unrecognized.
 */
private const val TYPE_UNKNOWN = 0
private const val TYPE_STRING = 1
private const val TYPE_INT = 2
private const val TYPE_BOOLEAN = 3

/**
 * Deletes the offline upload database only when the flag read for zzbep.zzgs is true and a context
 * is given. It then calls zzk and zzl on the first store and zzj on the second, while the two
 * further calls on the second store each run only under their own flag. An IOException from any of
 * these steps skips the remaining calls and is reported with the tag "clearStorageOnIdlessMode"
 * rather than thrown; other exceptions propagate.
 */
fun clearOfflineStorage(context: Context?) {
    val config = ConfigHolder.instance
    if (config.flags.zza(zzbep.zzgs) as Boolean && context != null) {
        context.deleteDatabase("OfflineUpload.db")
    }
    try {
        val primaryStore = zzfvg.zzj(context)
        val secondaryStore = zzfvh.zzi(context)
        primaryStore.zzk()
        primaryStore.zzl()
        secondaryStore.zzj()
        if (config.flags.zza(zzbep.zzcX) as Boolean) {
            secondaryStore.zzk()
        }
        if (config.flags.zza(zzbep.zzcY) as Boolean) {
            secondaryStore.zzl()
        }
    } catch (e: IOException) {
        AppServices.instance.errorReporter.zzw(e, "clearStorageOnIdlessMode")
    }
}

/**
 * Picks the MemberCaller for a property's getter (getter true) or setter by the kind of JVM
 * signature the property maps to. Properties whose signature matches the local pattern get
 * NoOpCaller at once. Bound holders get callers that carry the value from getDefaultValue, and
 * unbound ones get ReflectiveMethodCaller or an unbound field caller. A missing accessor or field
 * ends in ReflectionError.
 */
fun createPropertyAccessor(h: PropertyHolder<*, *>, getter: Boolean): MemberCaller<*> {
    if (MethodResolver.localSignature.matches(h.property().signature)) return NoOpCaller.instance
    val mappedSignature = PropertySignatureMapper.map(h.property().descriptor())
    val caller: MemberCaller<*> =
        when (mappedSignature) {
            is KotlinPropertySignature -> {
                val m = mappedSignature
                val accessor = m.proto
                // The getter signature is used only when bit 4 of the flags is set and the setter
                // only when bit 8 is; with flags 4, a setter request finds no signature, so method
                // stays null and the field path below is taken.
                val signature = if (getter) {
                    if ((accessor.flags and 4) == 4) accessor.getter else null
                } else {
                    if ((accessor.flags and 8) == 8) accessor.setter else null
                }
                val method = signature?.let {
                    h.property().container.findMethod(
                        m.nameResolver.getString(it.nameIndex),
                        m.nameResolver.getString(it.descIndex)
                    )
                }
                when {
                    // With no accessor method, a private property of an inline class is served by
                    // a method found through its containing declaration, and a failed lookup there
                    // throws. Any other property falls back to its Java field, and with no field
                    // either, resolution fails.
                    method == null -> {
                        if (InlineClassChecks.isInlineClassProperty(h.property().descriptor()) &&
                            h.property().descriptor().visibility == DescriptorVisibilities.PRIVATE
                        ) {
                            val inlineClass = com.bumptech.glide.d.F(h.property().descriptor().containingDeclaration)
                                ?: throw ReflectionError("Underlying property of inline class ${h.property()} should have a field")
                            val unboxMethod = com.bumptech.glide.d.m(inlineClass, h.property().descriptor())
                            if (h.isBound()) {
                                BoundUnderlyingMethodCaller(unboxMethod, getDefaultValue(h))
                            } else {
                                UnderlyingMethodCaller(unboxMethod, listOf(unboxMethod.declaringClass))
                            }
                        } else {
                            val field: Field? = h.property().javaField.value as Field?
                            if (field != null) {
                                createFieldAccessor(h, getter, field)
                            } else
                                throw ReflectionError("No accessors or field is found for property ${h.property()}")
                        }
                    }
                    // An instance accessor method; a bound holder fixes the value from
                    // getDefaultValue into InstanceMethodCaller.
                    !Modifier.isStatic(method.modifiers) -> {
                        if (h.isBound()) {
                            InstanceMethodCaller(method, getDefaultValue(h))
                        } else {
                            ReflectiveMethodCaller(0, method)
                        }
                    }
                    else -> {
                        // Static accessor methods split on the JvmStatic annotation. For bound
                        // holders this chooses JvmStaticCaller, which gets no default value, or
                        // StaticMethodCaller, which does; unbound ones use ReflectiveMethodCaller
                        // with 1 or 2 respectively.
                        if (h.property().descriptor().annotations.hasAnnotation(StaticAnnotations.jvmStaticName)) {
                            if (h.isBound()) {
                                JvmStaticCaller(method)
                            } else {
                                ReflectiveMethodCaller(1, method)
                            }
                        } else {
                            if (h.isBound()) {
                                StaticMethodCaller(method, getDefaultValue(h))
                            } else {
                                ReflectiveMethodCaller(2, method)
                            }
                        }
                    }
                }
            }
            is FieldPropertySignature -> {
                // A signature that already names a field skips method lookup and goes straight to
                // the field caller rules.
                createFieldAccessor(h, getter, mappedSignature.field)
            }
            is JavaMethodPropertySignature -> {
                // Only the setter is checked for null here; asking for a missing setter throws
                // ReflectionError naming the getter method.
                val javaMethod = when {
                    getter -> mappedSignature.getterMethod
                    else -> mappedSignature.setterMethod
                        ?: throw ReflectionError("No source found for setter of Java method property: ${mappedSignature.getterMethod}")
                }
                if (h.isBound()) {
                    InstanceMethodCaller(javaMethod, getDefaultValue(h))
                } else {
                    ReflectiveMethodCaller(0, javaMethod)
                }
            }
            is MappedPropertySignature -> {
                // The chosen signature is resolved by name and descriptor in the property's
                // container; a missing setter signature and an unresolved method both throw.
                val methodData = when {
                    getter -> mappedSignature.getterSignature
                    else -> mappedSignature.setterSignature
                        ?: throw ReflectionError("No setter found for property ${h.property()}")
                }
                val method = h.property().container.findMethod(methodData.signature.name, methodData.signature.desc)
                    ?: throw ReflectionError("No accessor found for property ${h.property()}")
                val isStaticDefaultImpl = Modifier.isStatic(method.modifiers)
                // This caller is returned as is, without the final wrapping below
                return when {
                    h.isBound() -> {
                        InstanceMethodCaller(
                            method,
                            getDefaultValue(h)
                        )
                    }
                    else -> {
                        ReflectiveMethodCaller(0, method)
                    }

                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    // Every caller from the Kotlin, field and Java method branches is passed with the accessor
    // descriptor to d.d, and that result is what gets returned.
    return com.bumptech.glide.d.d(caller, h.accessorDescriptor(), false)
}

/**
 * Builds the chain of type-argument groups from an inner classifier outwards by slicing the flat
 * type.arguments list, where the classifier's own arguments start at startIndex and its
 * container's follow. Example: for Outer<A>.Inner<B> with arguments [B, A], Inner takes index 0
 * until 1 and recurses into Outer from index 1. Outer is not inner, so it takes the rest, [A], and
 * ends the chain with null. A null or error classifier returns null.
 */
fun buildTypeArgumentChain(
    type: KotlinType,
    classifier: ClassifierWithTypeParameters?,
    startIndex: Int
): InnerTypeArguments? {
    if (classifier != null && !ErrorUtils.isError(classifier)) {
        val endIndex = classifier.declaredTypeParameters.size + startIndex
        if (!classifier.isInner()) {
            // A non-inner classifier owns every remaining argument; when that count differs from
            // its declared parameters, verifyDeclaration runs, and the whole remaining slice is
            // still used afterwards.
            if (endIndex != type.arguments().size) {
                DescriptorUtils.verifyDeclaration(classifier)
            }
            return InnerTypeArguments(classifier, type.arguments().subList(startIndex, type.arguments().size), null)
        }
        val arguments = type.arguments().subList(startIndex, endIndex)
        return InnerTypeArguments(
            classifier,
            arguments,
            buildTypeArgumentChain(type, classifier.containingDeclaration as? ClassifierWithTypeParameters, endIndex)
        )
    }
    return null
}

/**
 * Chooses a field-based getter or setter. Static fields take the static branch unless
 * skipStaticCheck holds. There, JvmStatic-annotated fields use the JvmStatic callers when bound
 * and callers with last argument 1 when unbound, while other static fields use callers with 2
 * whatever the binding. Everything else uses Bound callers carrying getDefaultValue, or unbound
 * callers with 0.
 */
fun createFieldAccessor(h: PropertyHolder<*, *>, getter: Boolean, field: Field): FieldCaller {
    val descriptor = h.property().descriptor()
    val container = descriptor.containingDeclaration

    // Companion objects outside interfaces and annotation classes, and flagged deserialized
    // properties, always go through the instance field path
    val skipStaticCheck = DescriptorUtils.isCompanionObject(container) && run {
        val outer = container.containingDeclaration
        // && binds tighter than ||, so this reads as (outer is neither interface nor annotation
        // class) or (deserialized property carrying the JvmProtoFlags flag), and it is only
        // evaluated for companion objects.
        !DescriptorUtils.isKind(outer, ClassKind.INTERFACE) && !DescriptorUtils.isKind(outer, ClassKind.ANNOTATION_CLASS) ||
            descriptor is DeserializedPropertyDescriptor && JvmProtoFlags.hasFlag(descriptor.proto)
    }

    if (!skipStaticCheck && Modifier.isStatic(field.modifiers)) {
        if (h.property().descriptor().annotations.hasAnnotation(StaticAnnotations.jvmStaticName)) {
            if (getter) {
                return if (h.isBound()) JvmStaticFieldGetter(field, false) else FieldGetterCaller(field, true, 1)
            }
            if (h.isBound()) {
                return JvmStaticFieldSetter(field, h.isNotUnboxed(), false)
            }
            return FieldSetterCaller(field, h.isNotUnboxed(), true, 1)
        }
        if (getter) {
            return FieldGetterCaller(field, false, 2)
        }
        return FieldSetterCaller(field, h.isNotUnboxed(), false, 2)
    }

    return if (getter) {
        if (h.isBound()) BoundFieldGetterCaller(field, getDefaultValue(h)) else FieldGetterCaller(field, true, 0)
    } else if (h.isBound()) {
        BoundFieldSetterCaller(field, h.isNotUnboxed(), getDefaultValue(h))
    } else {
        FieldSetterCaller(field, h.isNotUnboxed(), true, 0)
    }
}

/**
 * True when the property's declared type is not nullable; every setter caller here receives it as
 * its second argument.
 */
fun PropertyHolder<*, *>.isNotUnboxed(): Boolean =
    !TypeUtils.isNullableType(this.property().descriptor().type)

/**
 * Returns the declared parameters alone unless the classifier is inner or declared inside a
 * callable; otherwise it appends captured parameters taken from the enclosing declarations.
 */
fun getAllTypeParameters(classifier: ClassifierWithTypeParameters): List<TypeParameterDescriptor> {
    val declaredTypeParameters = classifier.declaredTypeParameters

    if (!classifier.isInner() && classifier.containingDeclaration !is CallableDescriptor) {
        return declaredTypeParameters
    }

    // Both parent walks generate from the classifier itself, so drop(1) skips it and starts at the
    // direct container.
    val parents = SequenceOps.drop(SequenceOps.generate(ParentSelector.instance, classifier), 1)
    val filteredParents = SequenceOps.filterBy(WrappingSequence(parents), TypeParameterLambdas.parentFilter)
    val typeParametersOfParents = SequenceOps.toList(
        FlatMappingSequence(filteredParents, TypeParameterLambdas.typeParametersOf, IteratorSelector.instance)
    )

    // The nearest enclosing class, if any
    val iterator = SequenceOps.drop(SequenceOps.generate(ParentSelector.instance, classifier), 1).iterator()
    var containingClass: ClassDescriptor? = null
    while (iterator.hasNext()) {
        val parent = iterator.next()
        if (parent is ClassDescriptor) {
            containingClass = parent
            break
        }
    }
    // A classifier with no class among its ancestors contributes no containing-class parameters.
    val containingClassParameters = containingClass?.typeConstructor()?.parameters ?: emptyList()

    // With nothing to capture, the declared list is returned even for inner or local classifiers.
    if (typeParametersOfParents.isEmpty() && containingClassParameters.isEmpty()) return classifier.declaredTypeParameters

    // The classifier's own parameters come first. Captured parameters follow: the containing
    // class's parameters, then those of the other enclosing declarations. Each captured one
    // receives the declared count as its offset.
    val capturedParameters = (containingClassParameters + typeParametersOfParents).map {
        CapturedTypeParameter(it, classifier, declaredTypeParameters.size)
    }
    // Example: with declared [T, U] and one captured K, the result is [T, U, K'], where K' is
    // built with offset 2.
    return declaredTypeParameters + capturedParameters
}

/**
 * Merges scopes into one, dropping the shared empty scope and inlining the members of each
 * ChainedScope input one level deep. Example: [empty, Chained(a, b), c] gives Chained(a, b, c),
 * and [empty, a] gives a itself. An input with nothing left gives the empty scope. debugName is
 * only used when a new ChainedScope is built.
 */
fun createChainedScope(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
    val flattened = SmartList<MemberScope>()
    for (scope in scopes) {
        // This is an identity comparison, so only the EmptyScopes.instance object is skipped, not
        // other scopes that happen to hold nothing.
        if (scope !== EmptyScopes.instance) {
            if (scope is ChainedScope) {
                flattened.addAll(scope.scopes)
                continue
            }
            flattened.add(scope)
        }
    }
    return when (flattened.elementCount) {
        0 -> EmptyScopes.instance
        1 -> flattened[0]
        else -> ChainedScope(debugName, flattened.toTypedArray())
    }
}

/**
 * Turns a colon-separated identifier into a title. It takes the second-to-last segment, turns
 * hyphens into spaces, splits before uppercase letters, collapses whitespace and capitalizes each
 * word's first letter. Example: "a:b:RenderingControl:1" gives "Rendering Control Service", and
 * "x:media-player:2" gives "Media Player Service". Blank input gives "Unknown", and input without
 * a colon has no such segment, so it returns unchanged with " Service" appended.
 */
fun toServiceDisplayName(input: String): String {
    if (input.isBlank()) return "Unknown"

    val words = input.split(":")
    val lastIdentifier = words.getOrNull(words.size - 2) ?: return "$input Service"
    // The lookbehind needs one character before each split point, so a leading capital does not
    // produce an empty first word; consecutive capitals still split, turning "TVRemote" into "T V
    // Remote".
    return lastIdentifier.replace("-", " ")
        .split(Pattern.compile("(?<=.)(?=\\p{Lu})"))
        .joinToString(" ")
        .let { Pattern.compile("\\s+").matcher(it).replaceAll(" ") }
        .trim()
        .split(" ")
        .joinToString(" ") { it.replaceFirstChar { ch -> if (ch.isLowerCase()) ch.titlecase() else ch.toString() } } + " Service"
}

/**
 * Supplies the value that bound callers carry, by passing the property's raw bound receiver and
 * descriptor to d.c.
 */
fun getDefaultValue(h0: PropertyHolder<*, *>): Any? {
    val property = h0.property()
    val descriptor = property.descriptor()
    return com.bumptech.glide.d.c(property.rawBoundReceiver, descriptor)
}

/**
 * Walks every interface and address in enumeration order and returns the first non-loopback
 * address whose text has no colon, which rules out IPv6 forms. Any exception is printed and yields
 * null, as does finding no such address.
 */
fun getLocalIpAddress(): String? {
    try {
        val interfaces = Collections.list(
            NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress ?: return null
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (isIPv4) return sAddr
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

// Interleaves the string with another string, character by character
fun interleaveStrings(first: String, second: String): String {
    // The first string must be as long as the second or exactly one character longer, else
    // IllegalArgumentException is thrown. Example: "ace" and "bd" give "abcde", and "ab" and "xy"
    // give "axby".
    val diff = first.length -second.length
    if (diff  < 0 || diff >1) throw IllegalArgumentException("Invalid input received")
    val stringBuilder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        stringBuilder.append(first[i])
        if (second.length > i)
            stringBuilder.append(second[i])
    }
    return stringBuilder.toString()
}

/**
 * Only the exact uppercase strings "GET" and "HEAD" return false; every other value, including
 * "get", counts as needing a body.
 */
fun requiresBody(method: String) = when (method) {
    "GET" -> false
    "HEAD" -> false
    else -> true
}

/**
 * Saves a map of three volume button keys to their localized titles and a list of five localized
 * volume titles through f.z(). Then, for a set-top box remote only, it rewrites the btnHashMap
 * entries keyed by those titles. For each title it stores the current entry as original_<title>,
 * or an empty string when absent, and replaces the entry with the stored latest_<title>, which is
 * an empty string when nothing was saved.
 */
fun syncPelraTroButtons(
    context: Context,
    remoteCategory: RemoteCategory,
    btnHashMap: HashMap<String, String>
) {

    val pelraTroBtnsMap = hashMapOf(
        "volume_vol_down" to context.resources.getString(R.string.remote_button_title_volume_decrease),
        "volume_vol_up" to context.resources.getString(R.string.remote_button_title_volume_increase),
        "volume_mute" to context.resources.getString(R.string.remote_button_title_volume_mute)
    )
    val pelraTroBtnsVolList = listOf(
        context.resources.getString(R.string.remote_button_title_volume_decrease),
        context.resources.getString(R.string.remote_button_title_volume_increase),
        context.resources.getString(R.string.remote_button_title_volume_mute),
        context.resources.getString(R.string.remote_button_title_volume_on),
        context.resources.getString(R.string.remote_button_title_volume_off)
    )

    App.instance
    com.bumptech.glide.f.z().putMap(
        "external_tv_btns_map",
        pelraTroBtnsMap
    )
    com.bumptech.glide.f.z().putList("external_tv_btns_list", pelraTroBtnsVolList)

    // sync TV buttons
    if (remoteCategory == RemoteCategory.SET_TOP_BOX) {
        val pelraTroBtnsList =
            com.bumptech.glide.f.z().getList("external_tv_btns_list")!!
        for (btnName in pelraTroBtnsList) {
            val preGeneratedBtnName = btnHashMap[btnName] ?: ""
            App.instance
            com.bumptech.glide.f.z().putString(
                "original_$btnName",
                preGeneratedBtnName
            )

            // replace the entry with the latest stored mapping for this button
            val alreadyMappedBtnName =
                com.bumptech.glide.f.z().getString("latest_$btnName", "")!!
            btnHashMap[btnName] = alreadyMappedBtnName
        }
    }
}

/**
 * Returns the magnitude of a non-negative BigInteger without the extra sign byte that toByteArray
 * adds when the top bit is set. Example: 255 gives [0x00, 0xFF] with bitLength 8, so the leading
 * zero is dropped to leave [0xFF]. 127 has bitLength 7 and stays [0x7F], and zero stays a single
 * zero byte because the array has only one element. Negative input throws
 * IllegalArgumentException.
 */
fun toUnsignedByteArray(integer: BigInteger): ByteArray {
    require(integer.signum() >= 0) {
        "Cannot convert negative values to an unsigned magnitude byte array: $integer"
    }
    val byteArray = integer.toByteArray()
    if (integer.bitLength() % 8 != 0 || byteArray[0] != 0.toByte() || byteArray.size <= 1) {
        // no leading sign byte to strip
        return byteArray
    }
    val shifted = byteArray.size - 1
    val result = ByteArray(shifted)
    System.arraycopy(byteArray, 1, result, 0, shifted)
    return result
}

/**
 * Looks up the class without running its static initializers, because initialize is false; only
 * ClassNotFoundException becomes null, and linkage errors still propagate.
 */
fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? = try {
    Class.forName(fqName, false, loader)
} catch (e: ClassNotFoundException) {
    null
}

/**
 * Translates a volume button key into its stored title when the last used remote is a set-top box.
 * The remote is rebuilt only if its stored name and category both exist and the category parses,
 * so any missing piece leaves the key unchanged. Example: "volume_mute" becomes the mute title for
 * a set-top box, while any key not in the map, or any other category, is returned as given.
 */
fun mapRemoteKeyName(buttonName: String): String {
    val lastUsedRemote = App.instance
        .run { com.bumptech.glide.f.z() }
        .getString(
            "last_used_remote_name", null
        )?.let { remoteName ->
            com.bumptech.glide.f.z().getString("last_used_remote_category", null)?.let {
                RemoteCategory.fromName(it)?.let {
                    val item = RemoteItem()
                    item.name = remoteName
                    item.category = it
                    item
                }
            }
        }
    val lastUsedRemoteCategory = lastUsedRemote?.category

    if (lastUsedRemoteCategory != null) {
        if (lastUsedRemoteCategory == RemoteCategory.SET_TOP_BOX) {
            // This map is written by syncPelraTroButtons, so that has to have run before a
            // set-top box remote reaches this point.
            val pelraTroBtnsMap = com.bumptech.glide.f.z().getMap("external_tv_btns_map")!!
            if (pelraTroBtnsMap.containsKey(buttonName))
                return pelraTroBtnsMap[buttonName]!! as String
        }
    }
    return buttonName
}

/**
 * Writes a nullable string field. A null value writes nothing, or only a header with size 0 when
 * the field is required. Otherwise the string goes between beginHeader and endHeader so its length
 * is patched in afterwards. The same null and required-field rule holds for every writer here that
 * takes useAsRequiredField.
 */
fun writeStringField(parcel: Parcel, header: Int, value: String?, useAsRequiredField: Boolean) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val initPos = beginHeader(header, parcel)
    parcel.writeString(value)
    endHeader(initPos, parcel)
}

fun writeStringArrayField(
    parcel: Parcel,
    header: Int,
    value: Array<String?>?,
    useAsRequiredField: Boolean
) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val initPos = beginHeader(header, parcel)
    parcel.writeStringArray(value)
    endHeader(initPos, parcel)
}

/**
 * A null list writes nothing, and there is no required-field option; the list is cast to a mutable
 * string list for writeStringList.
 */
fun writeStringListField(parcel: Parcel, value: List<*>?, header: Int) {
    if (value == null) return
    val initPos = beginHeader(header, parcel)
    parcel.writeStringList(value as MutableList<String?>)
    endHeader(initPos, parcel)
}

/**
 * Writes the element count, then for each element either 0 for null or the element's byte size
 * followed by its data, all inside one length-patched field; parcelableFlags is passed on to each
 * writeToParcel.
 */
fun writeParcelableArrayField(
    parcel: Parcel,
    header: Int,
    value: Array<out Parcelable?>?,
    parcelableFlags: Int
) {
    if (value == null) return
    val start = beginHeader(header, parcel)
    val n = value.size
    parcel.writeInt(n)
    for (i in 0 until n) {
        val item = value[i]
        if (item == null) {
            parcel.writeInt(0)
        } else {
            // The placeholder written here is replaced by the item's size
            val itemStart = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            item.writeToParcel(parcel, parcelableFlags)
            val dataEnd = parcel.dataPosition()
            // Moving back to itemStart overwrites the int written there, and returning to dataEnd
            // lets the next element follow this one's data.
            parcel.setDataPosition(itemStart)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }
    }
    endHeader(start, parcel)
}

/**
 * Same layout as writeParcelableArrayField, but elements come from a list cast to Parcelable and
 * are always written with flags 0; an element that is not Parcelable fails the cast.
 */
fun writeParcelableListField(
    parcel: Parcel,
    header: Int,
    value: List<*>?,
    useAsRequiredField: Boolean
) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val start = beginHeader(header, parcel)
    val n = value.size
    parcel.writeInt(n)
    for (i in 0 until n) {
        val item = value[i] as Parcelable?
        if (item == null) {
            parcel.writeInt(0)
        } else {
            // The placeholder written here is replaced by the item's size
            val itemStart = parcel.dataPosition()
            parcel.writeInt(1)
            val dataStart = parcel.dataPosition()
            item.writeToParcel(parcel, 0)
            val dataEnd = parcel.dataPosition()
            parcel.setDataPosition(itemStart)
            parcel.writeInt(dataEnd - dataStart)
            parcel.setDataPosition(dataEnd)
        }
    }
    endHeader(start, parcel)
}

// Writes a field header with a length placeholder and returns where the payload starts
fun beginHeader(header: Int, parcel: Parcel): Int {
    // OR-ing 0xffff0000 sets all upper 16 bits, so the header carries no size itself; for example,
    // header 5 is written as 0xffff0005, and the next int is the length placeholder.
    parcel.writeInt(header or 0xffff0000.toInt())
    parcel.writeInt(0)
    // endHeader relies on the placeholder sitting exactly 4 bytes before this returned position.
    return parcel.dataPosition()
}

/**
 * Copies selected SharedPreferences values into a Bundle, as described by a JSON array of objects
 * with "bk", "sk" and "type". Example: {"bk":"a","sk":"prefs/flag","type":2} reads key "flag" from
 * the preferences file "prefs" and stores it as boolean "a". A null, empty or unparsable string
 * returns Bundle.EMPTY. Entries with an empty bk or sk, an unknown type, a path of more than two
 * parts, or no stored value are skipped.
 */
fun readPreferencesBundle(context: Context, bundleToFetch: String?): Bundle {
    // parse the json array
    val preferences = if (!TextUtils.isEmpty(bundleToFetch)) {
        try {
            JSONArray(
                bundleToFetch
            )
        } catch (e: JSONException) {
            AdLog.error("JSON parsing error", e)
            null
        }
    } else null
    if (preferences == null) {
        return Bundle.EMPTY
    }
    val bundle = Bundle()
    for (i in 0 until preferences.length()) {
        val preference = preferences.optJSONObject(i)
        val bk = preference.optString("bk")
        val sk = preference.optString("sk")
        val type = when (preference.optInt("type", -1)) {
            0 -> TYPE_STRING
            1 -> TYPE_INT
            2 -> TYPE_BOOLEAN
            else -> TYPE_UNKNOWN
        }
        if (TextUtils.isEmpty(bk) || TextUtils.isEmpty(sk) || type == TYPE_UNKNOWN) continue
        // "key" reads the default preferences, "file/key" a named preferences file
        val skArr = zzfyt.zzc(zzfxr.zzc('/')).zzf(sk)
        val storedValue = when {
            skArr.size > 2 -> {
                null
            }
            skArr.size == 1 -> {
                val pref = PreferenceManager.getDefaultSharedPreferences(context)
                pref.all[skArr[0]]
            }
            skArr.isEmpty() -> {
                null
            }
            else -> {
                val pref = context.getSharedPreferences(skArr[0], Context.MODE_PRIVATE)
                pref.all[skArr[1]]
            }
        } ?: continue
        // Values whose stored type does not match are dropped silently; the int type also accepts
        // Long and Float values, which go in under their own Bundle type.
        when (type) {
            TYPE_STRING -> {
                if (storedValue is String) {
                    bundle.putString(bk, storedValue)
                }
            }
            TYPE_INT -> {
                when (storedValue) {
                    is Int -> {
                        bundle.putInt(bk, storedValue)
                    }
                    is Long -> {
                        bundle.putLong(bk, storedValue)
                    }
                    is Float -> {
                        bundle.putFloat(bk, storedValue)
                    }
                }
            }
            TYPE_BOOLEAN -> {
                if (storedValue is Boolean) {
                    bundle.putBoolean(bk, storedValue)
                }
            }
        }
    }
    return bundle
}

// Fills in the payload length left open by beginHeader
fun endHeader(index: Int, parcel: Parcel) {
    val end = parcel.dataPosition()
    // index - 4 is the placeholder beginHeader left. The value written is the payload length in
    // bytes, so a payload from position 8 to 20 records 12, and the position then returns to the
    // end so later writes follow the payload.
    parcel.setDataPosition(index - 4)
    parcel.writeInt(end - index)
    parcel.setDataPosition(end)
}

/**
 * Fixed-size fields skip the length placeholder: the header carries size 4 in its upper bits, and
 * a null value writes nothing at all.
 */
fun writeIntegerField(parcel: Parcel, header: Int, value: Int?) {
    if (value == null) return
    writeSizedHeader(parcel, header, 4)
    parcel.writeInt(value)
}

/**
 * Lists the entries directly under an asset path as File objects built from "path/name", which
 * name asset entries. A listing IOException returns null, while a null listing of path itself
 * returns an empty list.
 */
fun listAssetFiles(context: Context, path: String, onlyFiles: Boolean): ArrayList<File>? {
    var assets: Array<String>?
    val returnedFiles = ArrayList<File>()
    try {
        assets = context.assets.list(path)
        if (assets != null) {
            for (asset in assets) {
                val assetPath = "$path/$asset"
                val subAssets =
                    context.assets.list(assetPath)
                // Only one directory level is listed. An entry is kept if its own listing is
                // empty or null (a file) when onlyFiles is true, or non-empty when it is false.
                if (!onlyFiles && subAssets != null && !subAssets.isEmpty()) {
                    returnedFiles.add(File(assetPath))
                } else if (onlyFiles && (subAssets == null || subAssets.isEmpty())) {
                    returnedFiles.add(File(assetPath))
                }
            }
        }
    } catch (e: IOException) {
        return null
    }

    return returnedFiles
}

/**
 * Same null and required-field rule as writeStringField; the parcelable writes itself with the
 * given flags inside a length-patched field.
 */
fun writeParcelableField(
    parcel: Parcel,
    header: Int,
    value: Parcelable?,
    parcelableFlags: Int,
    useAsRequiredField: Boolean
) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val start = beginHeader(header, parcel)
    value.writeToParcel(parcel, parcelableFlags)
    endHeader(start, parcel)
}

/**
 * Encodes the boolean as the int 1 or 0 behind a header of size 4.
 */
fun writeBooleanField(parcel: Parcel, header: Int, value: Boolean?) {
    if (value == null) return
    writeSizedHeader(parcel, header, 4)
    parcel.writeInt(if (value) 1 else 0)
}

// Packs the payload size into the upper 16 bits of the header
fun writeSizedHeader(parcel: Parcel, header: Int, dataSize: Int) {
    // Example: header 7 with size 8 becomes 0x00080007, so the header must fit in the low 16 bits
    // or it would overlap the size.
    parcel.writeInt(header or (dataSize shl 16))
}

/**
 * Longs, like doubles below, take 8 bytes, so the header carries size 8.
 */
fun writeLongField(parcel: Parcel, header: Int, value: Long?) {
    if (value == null) return
    writeSizedHeader(parcel, header, 8)
    parcel.writeLong(value)
}

fun writeBundleField(parcel: Parcel, header: Int, value: Bundle?, useAsRequiredField: Boolean) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val initPos = beginHeader(header, parcel)
    parcel.writeBundle(value)
    endHeader(initPos, parcel)
}

fun writeByteArrayField(
    parcel: Parcel,
    header: Int,
    value: ByteArray?,
    useAsRequiredField: Boolean
) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val initPos = beginHeader(header, parcel)
    parcel.writeByteArray(value)
    endHeader(initPos, parcel)
}

fun writeDoubleField(parcel: Parcel, header: Int, value: Double?) {
    if (value == null) return
    writeSizedHeader(parcel, header, 8)
    parcel.writeDouble(value)
}

/**
 * A null binder writes nothing and has no required-field option; otherwise the binder is written
 * as a strong reference inside a length-patched field.
 */
fun writeBinderField(parcel: Parcel, header: Int, value: IBinder?) {
    if (value == null) return
    val initPos = beginHeader(header, parcel)
    parcel.writeStrongBinder(value)
    endHeader(initPos, parcel)
}

fun writeIntArrayField(parcel: Parcel, header: Int, value: IntArray?, useAsRequiredField: Boolean) {
    if (value == null) {
        if (useAsRequiredField) {
            writeSizedHeader(parcel, header, 0)
        }
        return
    }
    val initPos = beginHeader(header, parcel)
    parcel.writeIntArray(value)
    endHeader(initPos, parcel)
}

//* Compile and load a shader from source into the gl context
fun compileShader(type: Int, shaderSource: String): Int {
    val compiled = IntArray(1)
    // Needs a current GL context on the calling thread; the returned name is used for every later
    // call here.
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, shaderSource)
    GLES20.glCompileShader(shader)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)

    //Check if compilation is successful
    if (compiled[0] == 0) {
        Log.d("Load Shader AuthenticationFailed", "Compilation\n" + GLES20.glGetShaderInfoLog(shader))
        // A return of 0 means compilation failed, after the info log has been written at debug
        // level; callers must check for it.
        return 0
    }
    return shader
}
