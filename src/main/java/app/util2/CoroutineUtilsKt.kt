/*
 * Holds standalone helpers that share nothing but the three mutable top-level fields, which no
 * function here reads or writes. The Kotlin-descriptor helpers are grouped as follows. One group
 * builds accessor, getter, receiver and enum member descriptors. Another group walks types
 * recursively to find dependencies on a type constructor or to collect type parameters. A third
 * group rewrites types by replacing their arguments or adding annotations. The remaining helpers
 * cover Android network and StrictMode access, reflective Glide module loading, condition
 * matching, array equality assertions, coroutine start-up and result unwrapping.
 */
package app.util2

import cache.CacheFactory
import debug.DebugLog
import core.ErrorResult
import core.UnitValue
import collect.ListUtilsKt
import names.Name
import names.NameConstants
import names.SpecialNameMaps
import resolve.ClassifierAttributeKey
import resolve.DescriptorFilters
import hiddenapi.filter.BuiltInsProvider
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.StrictMode
import annotations.AnnotationsCollection
import annotations.AnnotationsHolder
import app.coroutine2.Continuation2
import app.descriptor.ContextReceiverValue
import app.descriptor.ExtensionReceiverValue
import app.descriptors.KProperty
import app.helpers.AppHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as Visibility
import app.proxy.EnumEntriesKt
import kotlin.reflect.KMutableProperty1 as ReflectedMutablePropertyBase
import app.remote3.ConditionType
import app.remote3.ContainsCondition
import app.remote3.PairCondition
import app.util3.ReflectionUtils
import scopes.ChainedScope
import scopes.EmptyScope
import scopes.MemberScope
import scopes.ScopeWrapper
import coroutines.CoroutineStarter
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.internal.ads.zzbwj
import functions.Function2
import bits.BitUtils
import index.ConditionInput
import types.ClassProto
import types.FlexibleType
import types.KotlinType
import types.KotlinTypeFactory
import types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import types.TypeProjectionImpl
import types.TypeSubstitutionUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import types.Variance
import typecheck.TypeChecker
import assertion.ArrayAssertionException
import builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import lists.ScopeList
import declarations.CallableDescriptor
import declarations.ClassDescriptor
import declarations.ClassDescriptor2
import declarations.ClassKind
import declarations.ClassifierDescriptor
import declarations.DeclarationDescriptor
import declarations.DescriptorVisibilities
import declarations.JavaElement
import declarations.Modality
import declarations.PropertyDescriptor
import declarations.TypeParameterDescriptor
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.PropertyAccessorDescriptor
import descriptorimpl.PropertyGetterDescriptor
import descriptorimpl.ReceiverParameterDescriptor
import descriptorimpl.SimpleFunctionDescriptor
import descriptorimpl.ValueParameterDescriptor
import logging.Logger2
import java.lang.reflect.Array
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable

/**
 * Volatile, so that a value set on one thread is visible to readers on other threads without
 * locking.
 */
@Volatile
@JvmField
var primaryFactory: CacheFactory? = null

@Volatile
@JvmField
var secondaryFactory: CacheFactory? = null

/**
 * Unlike the two factories, this field is not volatile, so it has no cross-thread visibility
 * guarantee.
 */
@JvmField
var defaultLogger: Logger2? = null

fun areTypesEqual(a: KotlinType, b: KotlinType): Boolean {
    return TypeChecker.DEFAULT.equalTypes(a, b)
}

/**
 * A match needs the same key in both values. It also needs the input's bit test against mask 3 to
 * agree with whether the condition is one of the two array-contains variants. A null condition
 * always gives false.
 */
fun matchesContainsCondition(condition: ContainsCondition?, input: ConditionInput): Boolean {
    if (condition != null && condition.typeKey == input.key) {
        val isAnyVariant = condition.conditionType == ConditionType.ARRAY_CONTAINS || condition.conditionType == ConditionType.ARRAY_CONTAINS_ANY
        if (BitUtils.matches(input.flags, 3) == isAnyVariant) {
            return true
        }
    }
    return false
}

fun matchesPairCondition(condition: PairCondition, input: ConditionInput): Boolean {
    if (condition.key != input.key) return false
    // The keys must be equal, and both flag sets must pass the same test, either both on mask 1 or
    // both on mask 2; passing on different masks does not match.
    return (BitUtils.matches(input.flags, 1) && BitUtils.matches(condition.flags, 1)) || (BitUtils.matches(input.flags, 2) && BitUtils.matches(condition.flags, 2))
}

/**
 * Loads the class by name and builds it through its no-argument constructor. A missing class
 * becomes an IllegalArgumentException, every reflective failure is rewrapped with the class named,
 * and an object that is not a GlideModule causes a RuntimeException.
 */
fun instantiateGlideModule(className: String): GlideModule {
    val clazz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    // The throwing helper returns Nothing, so the compiler knows the value is assigned on every
    // path that reaches the type check.
    var instance: Any
    try {
        instance = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwGlideInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwGlideInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwGlideInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwGlideInstantiationError(clazz, e)
    }
    if (instance is GlideModule) return instance
    throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
}

/**
 * All four caught exception types are subclasses of ReflectiveOperationException, so this single
 * signature serves every catch branch.
 */
fun throwGlideInstantiationError(clazz: Class<*>, exception: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", exception)
}

/**
 * Only an ErrorResult is treated as failure, and its stored exception is rethrown. Any other
 * value, including null, passes silently.
 */
fun throwOnFailure(result: Any?) {
    if (result is ErrorResult) {
        throw result.exception
    }
}

fun wrapInFailure(exception: Throwable): ErrorResult {
    return ErrorResult(exception)
}

/**
 * Copies the thread's current policy, allows disk reads and writes on top of it, and restores the
 * old policy in the finally block, so the thread is not left relaxed even when the callback
 * throws. Any throwable is logged and passed to zzbwj.zza(context) with this helper's name, and
 * null is returned. A null result therefore cannot be told apart from a failure.
 */
fun runWithLaxStrictMode(context: Context, callback: Callable<*>?): Any? {
    return try {
        val oldPolicy = StrictMode.getThreadPolicy()
        try {
            val builder = StrictMode.ThreadPolicy.Builder(oldPolicy)
            builder.permitDiskReads()
            builder.permitDiskWrites()
            StrictMode.setThreadPolicy(builder.build())
            // A null callback fails here with a NullPointerException, which the outer catch turns
            // into a null return.
            callback!!.call()
        } finally {
            StrictMode.setThreadPolicy(oldPolicy)
        }
    } catch (e: Throwable) {
        DebugLog.error("Unexpected exception.", e)
        zzbwj.zza(context).zzh(e, "StrictModeUtil.runWithLaxStrictMode")
        null
    }
}

/**
 * Identical references, including two nulls, and arrays that Arrays.deepEquals accepts return at
 * once. Otherwise the null checks, the length check and the element-by-element walk run.
 */
fun assertDeepEquals(message: String?, expected: Any?, actual: Any?) {
    if (expected !== actual) {
        val reason = if (message == null) "" else "$message: "
        // Wrapping each value in a one-element array lets deepEquals compare arrays of any
        // component type, primitive arrays included.
        if (!Arrays.deepEquals(arrayOf(expected), arrayOf(actual))) {
            if (expected == null) {
                com.bumptech.glide.f.r(reason + "expected array was null")
                throw NullPointerException()
            }
            if (actual == null) {
                com.bumptech.glide.f.r(reason + "actual array was null")
                throw NullPointerException()
            }
            // java.lang.reflect.Array reads the length and elements generically, so int[],
            // Object[] and nested arrays all go through the same loop.
            val actualLength = Array.getLength(actual)
            val expectedLength = Array.getLength(expected)
            if (actualLength != expectedLength) {
                com.bumptech.glide.f.r(reason + "array lengths differed, expected.length=" + expectedLength + " actual.length=" + actualLength)
                throw NullPointerException()
            }
            var index = 0
            while (index < expectedLength) {
                val expectedElement = Array.get(expected, index)
                val actualElement = Array.get(actual, index)
                // Recursion happens only when both elements are arrays. Any other pair, including
                // an array against a non-array, is compared as plain values.
                if (expectedElement != null && expectedElement.javaClass.isArray && actualElement != null && actualElement.javaClass.isArray) {
                    try {
                        assertDeepEquals(message, expectedElement, actualElement)
                    } catch (e: ArrayAssertionException) {
                        // Each level inserts its own index at the front, so the path reads from
                        // the outermost array inward. For a mismatch at expected[1][2], the inner
                        // call's exception carries index 2, and this level puts 1 before it.
                        e.indices.add(0, index)
                        throw e
                    }
                } else {
                    try {
                        com.bumptech.glide.f.e(null, expectedElement, actualElement)
                    } catch (e: AssertionError) {
                        throw ArrayAssertionException(reason, e, index)
                    }
                }
                index++
            }
        }
    }
}

fun toTypeProjection(type: KotlinType): TypeProjectionImpl {
    return TypeProjectionImpl(type)
}

fun getBuiltIns2(type: KotlinType): KotlinBuiltIns {
    return type.constructor.builtIns
}

/**
 * Int.MIN_VALUE acts as an "absent" marker; for example, -2147483648 becomes null and 5 stays 5.
 */
fun minValueToNull(i: Int): Int? = if (i == Int.MIN_VALUE) null else i

// Prefers an IPv4 address of the active network, then falls back to the Wi-Fi address.
@Throws(UnknownHostException::class)
fun getLocalIpAddress(context: Context): InetAddress? {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    if (network != null) {
        val linkProperties = connectivityManager.getLinkProperties(network)
        // Matching on '.' in the host address selects dotted IPv4 text, because IPv6 text uses
        // colons.
        val ipv4Address = linkProperties?.linkAddresses?.firstOrNull {
            it.address.hostAddress?.contains('.') == true
        }?.address
        if (ipv4Address != null) return ipv4Address
    }
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    // A value of 0 means Wi-Fi reports no address, and the function returns null.
    val wifiIp = wifiManager.connectionInfo.ipAddress
    return if (wifiIp != 0) {
        // The low byte comes first. For example, 0x0100A8C0 gives the bytes C0, A8, 00, 01, which
        // is 192.168.0.1.
        val bytes = byteArrayOf(
            (wifiIp and 0xFF).toByte(),
            (wifiIp shr 8 and 0xFF).toByte(),
            (wifiIp shr 16 and 0xFF).toByte(),
            (wifiIp shr 24 and 0xFF).toByte()
        )
        InetAddress.getByAddress(bytes)
    } else {
        null
    }
}

/**
 * Codes that are not listed, such as 1 to 6 and 16, fall through to the generic "Error." text.
 */
fun getErrorMessage(code: Int): String = when (code) {
    0 -> "Success."
    7 -> "Out of Memory in TalvoLin."
    8 -> "Maximum devices allowed has reached."
    9 -> "SDK services are not ready during the initialization process."
    10 -> "Invalid Authentication Key."
    11 -> "Error occurred while opening database."
    12 -> "IR learning is failed."
    13 -> "IR learning is timed out."
    14 -> "IR learning is aborted."
    15 -> "Maximum learned functions allowed has reached."
    17 -> "Cannot delete this device."
    18 -> "IR port is disabled by MDM policy."
    else -> "Error."
}

fun isEnumClass(descriptor: CallableDescriptor): Boolean {
    return descriptor.kind == 4 && DescriptorFilters.isKindOf(descriptor.containingDeclaration, ClassKind.ENUM_CLASS)
}

fun hasBoundDependingOn(typeParameter: TypeParameterDescriptor, typeConstructor: TypeConstructor?, set: Set<TypeParameterDescriptor>?): Boolean {
    // A bound counts only if it refers to the parameter's own type constructor, directly or
    // through arguments that are not star projections and not excluded. When a constructor is
    // given, the bound's outer constructor must also equal it. For T : Comparable<T> with a null
    // constructor, the argument T matches, so the result is true.
    return typeParameter.upperBounds.any { bound ->
        dependsOnTypeConstructor(bound, typeParameter.defaultType.constructor, set) && (typeConstructor == null || bound.constructor == typeConstructor)
    }
}

fun copyPropertyAccessor(descriptor: PropertyDescriptor, annotations: AnnotationsCollection): PropertyAccessorDescriptor {
    // The accessor is marked default and takes the property's own source element.
    return copyWithSource(descriptor, annotations, true, descriptor.source)
}

fun isMediaStoreUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/**
 * Each of the field, getter and setter counts as accessible when it is absent. When present, it
 * must carry the accessible flag that setAccessible sets, so a public member that was never made
 * accessible still gives false.
 */
fun isAccessibleProperty(property: KProperty<*>): Boolean {
    // Mutable properties also have a setter to check, and read-only properties skip that step.
    if (property is ReflectedMutablePropertyBase<*, *>) {
        val field = ReflectionUtils.getJavaField(property)
        if (field != null && !field.isAccessible) return false
        val getter = ReflectionUtils.getJavaMethod(property.getter)
        if (getter != null && !getter.isAccessible) return false
        val setter = ReflectionUtils.getJavaMethod(property.setter)
        return setter == null || setter.isAccessible
    }
    val field = ReflectionUtils.getJavaField(property)
    if (field != null && !field.isAccessible) return false
    val getter = ReflectionUtils.getJavaMethod(property.getter)
    return getter == null || getter.isAccessible
}

fun copyWithSource(descriptor: PropertyDescriptor, annotations: AnnotationsCollection, isDefault: Boolean, source: JavaElement): PropertyAccessorDescriptor {
    // The modality and visibility are copied from the property, and the three boolean flags after
    // isDefault are all false.
    return PropertyAccessorDescriptor(descriptor, annotations, descriptor.modality, descriptor.visibility, isDefault, false, false, 1, null, source)
}

fun createDefaultGetter(descriptor: PropertyDescriptor, annotations: AnnotationsCollection): PropertyGetterDescriptor {
    // The setter-parameter annotations are left empty. The getter is marked default and copies the
    // property's visibility and source.
    return createPropertyGetter(descriptor, annotations, AnnotationsHolder.EMPTY, true, descriptor.visibility, descriptor.source)
}

fun createExtensionReceiver(owner: DeclarationDescriptor, type: KotlinType?, annotations: AnnotationsCollection): ReceiverParameterDescriptor? {
    // With no receiver type there is no extension receiver, and the function returns null.
    return type?.let { ReceiverParameterDescriptor(owner, ExtensionReceiverValue(owner, it), annotations) }
}

fun createContextReceiverParameter(owner: DeclarationDescriptor, type: KotlinType?, name: Name, annotations: AnnotationsCollection, index: Int): ReceiverParameterDescriptor? {
    // The parameter name is built from the shared prefix and the position, so index 2 yields
    // prefix_2. The caller's name is kept only inside the receiver value.
    return type?.let { ReceiverParameterDescriptor(owner, ContextReceiverValue(owner, it, name), annotations, Name.identifier("${NameConstants.CONTEXT_RECEIVER_PREFIX}_$index")) }
}

fun createPropertyGetter(descriptor: PropertyDescriptor, annotations: AnnotationsCollection, source: AnnotationsCollection, isDefault: Boolean, visibility: Visibility, javaElement: JavaElement): PropertyGetterDescriptor {
    val getter = PropertyGetterDescriptor(descriptor, annotations, descriptor.modality, visibility, isDefault, false, false, 1, null, javaElement)
    val type = descriptor.type
    // The getter's parameter is built from the property's type as read at call time. The separate
    // annotation collection passed as source is attached to that parameter.
    getter.parameter = PropertyGetterDescriptor.createParameter(getter, type, source)
    return getter
}

/**
 * Fills the set in discovery order. A type parameter is recorded unless it is the boundary's
 * constructor, in which case its upper bounds are walked instead. For class types, an argument is
 * skipped when its declared parameter is excluded, when it is a star projection, when it is
 * already collected, or when it is the boundary type. The already-collected check also stops
 * repeated descent into the same declaration.
 */
fun collectTypeParameterBounds(type: KotlinType, boundary: ClassProto, set: LinkedHashSet<ClassifierDescriptor>, excluded: Set<TypeParameterDescriptor>?) {
    val declaration = type.constructor.declarationDescriptor
    if (declaration is TypeParameterDescriptor) {
        if (type.constructor != boundary.constructor) {
            set.add(declaration)
        } else {
            declaration.upperBounds.forEach { collectTypeParameterBounds(it, boundary, set, excluded) }
        }
    } else {
        val typeParameters = (type.constructor.declarationDescriptor as? ClassDescriptor2)?.declaredTypeParameters
        for ((index, projection) in type.arguments.withIndex()) {
            val typeParameter = typeParameters?.getOrNull(index)
            if ((typeParameter == null || excluded == null || !excluded.contains(typeParameter)) && !projection.isStarProjection &&
                !ListUtilsKt.containsElement(set, projection.type.constructor.declarationDescriptor) &&
                projection.type.constructor != boundary.constructor
            ) {
                collectTypeParameterBounds(projection.type, boundary, set, excluded)
            }
        }
    }
}

fun createScopeFromTypes(message: String, types: Collection<KotlinType>): MemberScope {
    val scopes: ScopeList = com.bumptech.glide.c_2.s(ArrayList(types.map { it.memberScope }))
    // An empty list gives EmptyScope and a single scope is returned unchanged. Only two or more
    // scopes are chained under the given message and then wrapped in ScopeWrapper.
    val scope: MemberScope = when (scopes.size) {
        0 -> EmptyScope
        1 -> scopes[0]
        else -> ChainedScope(message, scopes.toTypedArray<MemberScope>())
    }
    return if (scopes.size > 1) ScopeWrapper(scope) else scope
}

fun createEnumEntriesGetter(enumClass: ClassDescriptor): SimpleFunctionDescriptor? {
    val module = DescriptorFilters.getModule(enumClass)
    module.getCapability(ClassifierAttributeKey.CAPABILITY)
    // If the module has no classifier for SpecialNameMaps.ENUM_ENTRIES, no getter is built and the
    // function returns null.
    val classifier = AppHelpers.findClassByClassId(module, SpecialNameMaps.ENUM_ENTRIES)
        ?: return null
    // The function is final and public and belongs to the enum class. The accessor built next
    // shares the same modality, visibility and source.
    val function = SimpleFunctionDescriptor.create(enumClass, Modality.FINAL, DescriptorVisibilities.PUBLIC, false, StandardNames.ENUM_ENTRIES, 4, enumClass.source)
    val accessor = PropertyAccessorDescriptor(function, AnnotationsHolder.EMPTY, Modality.FINAL, DescriptorVisibilities.PUBLIC, false, false, false, 4, null, enumClass.source)
    function.initialize(accessor, null, null, null)
    val attributes = TypeAttributes.EMPTY
    val constructor = classifier.typeConstructor
    val type = enumClass.defaultType
    // The return type is the found classifier applied to the enum's default type; for an enum
    // Color, it is that classifier of Color.
    function.setType(KotlinTypeFactory.simpleType(attributes, constructor, Collections.singletonList(TypeProjectionImpl(type)), false),
        Collections.emptyList(), null, null, Collections.emptyList())
    // This must follow setType, because the accessor takes the function's return type, which is
    // only assigned there.
    accessor.initialize(function.returnType)
    return function
}

fun createEnumValueOfMethod(enumClass: ClassDescriptor): ConstructorDescriptorImpl {
    val function = ConstructorDescriptorImpl.create(enumClass, StandardNames.ENUM_VALUE_OF, 4, enumClass.source)
    // The single parameter is named value, sits at position 0 and has the built-ins String type.
    // The method returns the enum's own type.
    val parameter = ValueParameterDescriptor(function, null, 0, AnnotationsHolder.EMPTY, Name.identifier("value"),
        BuiltInsProvider.getBuiltIns(enumClass).stringType, false, false, false, null, enumClass.source)
    return function.initialize(null, null, Collections.emptyList(), Collections.emptyList(),
        Collections.singletonList(parameter), enumClass.defaultType, Modality.FINAL, DescriptorVisibilities.PUBLIC)
}

fun createEnumValuesMethod(enumClass: ClassDescriptor): ConstructorDescriptorImpl {
    val function = ConstructorDescriptorImpl.create(enumClass, StandardNames.ENUM_VALUES, 4, enumClass.source)
    val builtIns = BuiltInsProvider.getBuiltIns(enumClass)
    // There are no parameters, and the result is the built-ins array type of the enum's default
    // type.
    return function.initialize(null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
        builtIns.getArrayType(enumClass.defaultType), Modality.FINAL, DescriptorVisibilities.PUBLIC)
}

fun getRepresentativeUpperBound(typeParameter: TypeParameterDescriptor): KotlinType {
    typeParameter.upperBounds.isEmpty()
    val bounds = typeParameter.upperBounds
    // The first bound that is a class but not an interface or annotation class is preferred.
    // Otherwise the first bound is used, and a parameter with no bounds makes first() throw
    // NoSuchElementException.
    return bounds.firstOrNull {
        val declaration = it.constructor.declarationDescriptor
        declaration is ClassDescriptor && declaration.kind != ClassKind.INTERFACE && declaration.kind != ClassKind.ANNOTATION_CLASS
    } ?: bounds.first()
}

// Bit 2 of the mask means the type constructor argument was not supplied.
fun hasBoundDependingOnDefault(typeParameter: TypeParameterDescriptor, typeConstructor: TypeConstructor?, mask: Int): Boolean {
    // For example, mask 3 has bit 2 set, so the constructor filter is dropped. A null exclusion
    // set means that no argument is skipped during the search.
    return hasBoundDependingOn(typeParameter, if (mask and 2 != 0) null else typeConstructor, null)
}

fun createTypeProjection(type: KotlinType, variance: Variance, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl {
    // When the parameter is already declared with the requested variance, the projection becomes
    // invariant, so the variance is not repeated at the use site. A null parameter keeps the
    // requested variance.
    return TypeProjectionImpl(type, if (typeParameter?.variance == variance) Variance.INVARIANT else variance)
}

/**
 * Math.round would quietly return 0 for NaN, so NaN is rejected here. Values outside the Int range
 * still clamp to Int.MIN_VALUE or Int.MAX_VALUE.
 */
fun safeRound(f: Float): Int {
    if (java.lang.Float.isNaN(f)) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(f)
}

/**
 * A depth-first search that stops at the first hit. For List<Map<K, T>> searched for T's
 * constructor, it descends through Map's second argument and returns true. Star projections and
 * arguments whose declared parameter is in the set are not searched.
 */
fun dependsOnTypeConstructor(type: KotlinType, constructor: TypeConstructor, set: Set<TypeParameterDescriptor>?): Boolean {
    if (type.constructor == constructor) return true
    val parameters = (type.constructor.declarationDescriptor as? ClassDescriptor2)?.declaredTypeParameters
    for ((index, projection) in type.arguments.withIndex()) {
        val typeParameter = parameters?.getOrNull(index)
        val isExcluded = typeParameter != null && set != null && set.contains(typeParameter)
        if (!isExcluded && !projection.isStarProjection && dependsOnTypeConstructor(projection.type, constructor, set)) {
            return true
        }
    }
    return false
}

/**
 * Each argument of a parameterized class type is rebuilt from its constructor's own parameters.
 * Types with no parameters or no declaration are left as they are. Flexible types have their lower
 * and upper bounds rewritten separately, and any other unwrapped kind throws.
 */
fun withStarProjections(type: KotlinType): UnwrappedType {
    val result: UnwrappedType
    val unwrapped = type.unwrap()
    when (unwrapped) {
        is FlexibleType -> {
            var newLower: ClassProto = unwrapped.lowerBound
            if (!newLower.constructor.parameters.isEmpty() && newLower.constructor.declarationDescriptor != null) {
                newLower = TypeSubstitutionUtils.replaceArguments(newLower, newLower.constructor.parameters.map { TypeProjectionImpl(it) })
            }
            var newUpper: ClassProto = unwrapped.upperBound
            if (!newUpper.constructor.parameters.isEmpty() && newUpper.constructor.declarationDescriptor != null) {
                newUpper = TypeSubstitutionUtils.replaceArguments(newUpper, newUpper.constructor.parameters.map { TypeProjectionImpl(it) })
            }
            result = KotlinTypeFactory.flexible(newLower, newUpper)
        }
        is ClassProto -> {
            result = if (unwrapped.constructor.parameters.isEmpty() || unwrapped.constructor.declarationDescriptor == null) {
                unwrapped
            } else {
                TypeSubstitutionUtils.replaceArguments(unwrapped, unwrapped.constructor.parameters.map { TypeProjectionImpl(it) })
            }
        }
        else -> throw kotlin.NoWhenBranchMatchedException()
    }
    // The attributes of the unwrapped input are carried over to the rebuilt type.
    return TypeSubstitutionUtils.preserveAttributes(result, unwrapped)
}

fun startCoroutineSafely(block: Function2<*, *, *>, receiver: Continuation2<*>, completion: Continuation2<*>) {
    try {
        // The coroutine is created unintercepted, passed through its interceptor, and then resumed
        // with Unit.
        CoroutineStarter.resumeCancellable(EnumEntriesKt.intercepted(EnumEntriesKt.createUnintercepted(block, receiver, completion)), UnitValue.INSTANCE, null)
    } catch (ex: Throwable) {
        // If startup throws, the completion is resumed with the failure and the exception is still
        // rethrown, so both the completion and the caller learn of it.
        completion.resumeWith(wrapInFailure(ex))
        throw ex
    }
}

fun withAnnotations(type: KotlinType, annotations: AnnotationsCollection): KotlinType {
    // When both annotation sets are empty, the same instance is returned. Otherwise the type is
    // rebuilt with attributes that combine its existing attributes and the given annotations.
    if (type.annotations.isEmpty() && annotations.isEmpty()) return type
    return type.unwrap().substitute(TypeSubstitutionUtils.buildSubstitution(type.attributes, annotations))
}
