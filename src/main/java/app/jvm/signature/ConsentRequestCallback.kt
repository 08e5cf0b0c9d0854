/*
 * Runs one no-argument callback whose fixed id picks the work done on the stored value. invoke
 * casts the value to the type that id expects, then either computes a result or does a side effect
 * and returns Unit. Most ids compute data for Kotlin reflection descriptors: annotation argument
 * maps, member scopes, supertypes, fake overrides and name sets. Others act on app objects, such
 * as a settings store, a socket timeout, a player controller, a search activity and the startup
 * remote-config check. Any id outside 0 to 28 takes the captured type constructor branch. A value
 * of the wrong type for its id throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.jvm.signature

import androidx.datastore.core.DataStore
import app.config.ConfigHolder
import remoteconfig.RemoteConfig
import app.config.RemoteConfigKeys
import app.discovery.Connectable
import app.dispatch.DispatchRunnableRef
import app.multiplex.MultiHandler
import app.net.TlsConnection
import app.player.PlayerControllerRef
import app.presentation.TorroLiaViewRef
import H5.PreviewFragment
import app.remote.core.RemoteCoreRef
import app.search.SearchCallbackFactory
import app.ssdp.SsdpSocket
import app.storage.SettingsStore
import app.support.DescriptorSupport
import app.support.FakeOverrideCollector
import app.ui.ViewCallbacks
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.startup.RootActivity
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.SubstitutingScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt as ReflectCollectionsKt

// Shared no-argument callback; [id] selects what is computed from [value].
class ConsentRequestCallback(@JvmField val value: Any, @JvmField val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each call computes its result again and keeps nothing, so any caching comes from the caller,
     * for example a lazy wrapper around this callback.
     */
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // Builds the parts of a settings description in a fixed order: the global level,
                // then the migration level tagged under-migration if present, then one @key:level
                // entry for each user-defined annotation. With only a global level, the array has
                // one element.
                val jsr305Settings = value as Jsr305Settings

                val description = buildList {
                    add(jsr305Settings.globalLevel.description)
                    val migrationLevel = jsr305Settings.migrationLevel
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.description)
                    }
                    for ((key, level) in jsr305Settings.userDefinedLevels) {
                        add("@" + key + ":" + level.description)
                    }
                }
                return description.toTypedArray()
            }
            1 -> {
                // A null mapping of the first retention argument gives an empty map, never a map
                // holding a null value.
                val retention = JavaAnnotationTargetMapper.INSTANCE.`mapJavaRetentionArgument$descriptors_jvm`((value as JavaRetentionAnnotationDescriptor).firstArgument)

                return retention?.let { mapOf(JavaAnnotationMapper.INSTANCE.`getRETENTION_ANNOTATION_VALUE$descriptors_jvm`() to it) } ?: emptyMap<Name, Any>()
            }
            2 -> {
                // Target arguments arrive either as an array or as a single enum value. The single
                // value is wrapped in a one-element list so both forms go through the same mapper.
                // Any other argument kind gives an empty map.
                val d = (value as JavaTargetAnnotationDescriptor).firstArgument
                val targets =
                    if (d is ReflectJavaArrayAnnotationArgument)
                        JavaAnnotationTargetMapper.INSTANCE.`mapJavaTargetArguments$descriptors_jvm`(d.getElements())
                    else
                        if (d is ReflectJavaEnumValueAnnotationArgument)
                            JavaAnnotationTargetMapper.INSTANCE.`mapJavaTargetArguments$descriptors_jvm`(listOf(d))
                        else
                            null

                return targets?.let { mapOf(JavaAnnotationMapper.INSTANCE.`getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm`() to it) } ?: emptyMap<Name, Any>()
            }
            3 -> {
                // A new store wrapper is created on every call, so callers that need one shared
                // instance must keep the result.
                return SettingsStore(value as DataStore<*>)
            }
            4 -> {
                // A null handler target skips both refreshes. A non-null target must be a
                // SearchActivityNew or the cast throws.
                val listener = (value as MultiHandler).target as Connectable?
                if (listener != null) {
                    val activity = listener as SearchActivityNew
                    activity.refreshResults()
                    activity.refreshViews()
                }
                return Unit
            }
            5 -> {
                // Creates one package-part scope for each binary class of the fragment and skips
                // classes for which the resolver returns null. compact then shrinks the list
                // before it becomes an array.
                val scope = value as JvmPackageScope
                val partScopes = ArrayList<MemberScope>()
                for (partClass in scope.packageFragment.`getBinaryClasses$descriptors_jvm`().values) {
                    val partScope = scope.c.components.deserializedDescriptorResolver.createKotlinPackagePartScope(scope.packageFragment, partClass)
                    if (partScope != null) {
                        partScopes.add(partScope)
                    }
                }
                return ReflectCollectionsKt.compact(partScopes).toTypedArray()
            }
            6 -> {
                (value as PreviewFragment).binding = null

                return Unit
            }
            7 -> {
                val ssdpSocket = value as SsdpSocket
                // Applies the stored timeout to the socket, so later blocking reads give up after
                // that many milliseconds.
                ssdpSocket.socket.soTimeout = ssdpSocket.timeout

                return Unit
            }
            8 -> {
                val controller = value as PlayerControllerRef
                // The reset always happens. The callback is attached only when the controller has
                // a time view.
                controller.reset()
                val timeView = controller.timeView()
                if (timeView != null) {
                    ViewCallbacks.attach(timeView, DispatchRunnableRef(controller, 3))
                }
                return Unit
            }
            9 -> {
                val activity = value as RootActivity
                // Makes sure a shared config holder wrapping a remote config exists before any key
                // is read, because the loop below dereferences it with !!.
                if (ConfigHolder.instance == null) {
                    val created = MultiHandler(27, false)
                    created.target = MultiHandler.createRemoteConfig()
                    ConfigHolder.instance = created
                    MultiHandler.createRemoteConfig()
                }
                val holder = ConfigHolder.instance!!
                for (key in RemoteConfigKeys.keys) {
                    val config = holder.target as RemoteConfig
                    // An empty value for any key counts as missing. The first missing key stops
                    // the loop, so signInIfNeeded is not called.
                    if (config.getValue(key).asString() == "") {
                        activity.checkNetworkAndConsent()
                        return Unit
                    }
                }
                // This point is reached only when every key has a non-empty value. The holder is
                // checked again, a fetch is started, and sign-in follows, so a single call runs
                // either checkNetworkAndConsent or signInIfNeeded, never both.
                if (ConfigHolder.instance == null) {
                    val created = MultiHandler(27, false)
                    created.target = MultiHandler.createRemoteConfig()
                    ConfigHolder.instance = created
                    MultiHandler.createRemoteConfig()
                }
                ConfigHolder.instance!!.fetch(null)
                activity.signInIfNeeded()
                return Unit
            }
            10 -> {
                // The !! throws if the connection has no handshake. Each peer certificate is cast
                // to X509Certificate, so any other certificate type throws.
                val handshake = (value as TlsConnection).handshake!!

                return handshake.peerCertificates().map { it as X509Certificate }
            }
            11 -> {
                (value as SearchCallbackFactory).callback = null

                return Unit
            }
            12 -> {
                // Each call returns a fresh iterator that starts at the first element.
                return (value as Array<*>).iterator()
            }
            13 -> {
                return (value as Iterable<*>).iterator()
            }
            14 -> {
                val renderer = value as DescriptorRendererImpl
                // The options are copied so the source renderer is left unchanged. The
                // extension-function and context-function type annotations are added to the
                // excluded set, and the copy is locked before the new renderer is built from it.
                val options = renderer.options.copy()
                options.excludedTypeAnnotationClasses = options.excludedTypeAnnotationClasses +
                    listOf(StandardNames.FqNames.extensionFunctionType, StandardNames.FqNames.contextFunctionTypeParams)
                options.lock()
                return DescriptorRendererImpl(options)
            }
            15 -> {
                return (value as TypeProjection).type
            }
            16 -> {
                // Every integer literal type gets Comparable<in T>, with T the literal's own type.
                // It also gets Number when Int, Long, Byte or Short is among its possible types.
                // For example, possible types Int and Long give both Comparable and Number.
                val constructor = value as IntegerLiteralTypeConstructor
                val comparableType = DescriptorUtilsKt.getBuiltIns(constructor.module).getBuiltInClassByName("Comparable").defaultType
                val supertypes = mutableListOf<KotlinType>(
                    TypeSubstitutionKt.replace(comparableType, listOf(TypeProjectionImpl(Variance.IN_VARIANCE, constructor.type)), comparableType.attributes)
                )
                val signedTypes = listOf(
                    DescriptorUtilsKt.getBuiltIns(constructor.module).getPrimitiveKotlinType(PrimitiveType.INT),
                    DescriptorUtilsKt.getBuiltIns(constructor.module).getPrimitiveKotlinType(PrimitiveType.LONG),
                    DescriptorUtilsKt.getBuiltIns(constructor.module).getPrimitiveKotlinType(PrimitiveType.BYTE),
                    DescriptorUtilsKt.getBuiltIns(constructor.module).getPrimitiveKotlinType(PrimitiveType.SHORT)
                )
                if (signedTypes.any { it in constructor.possibleTypes }) {
                    supertypes.add(DescriptorUtilsKt.getBuiltIns(constructor.module).getBuiltInClassByName("Number").defaultType)
                }
                return supertypes
            }
            17 -> {
                // Collects every callable member of every supertype and groups them by name, then
                // by whether they are functions. OverridingUtil matches each group against the
                // declared functions of that name, while property groups are matched against an
                // empty list. Generated overrides go into the collector's list, and the result
                // puts them before the declared functions.
                val scope = value as GivenFunctionsMemberScope
                val declared = scope.computeDeclaredFunctions()
                val overrides = ArrayList<DeclarationDescriptor>(3)
                val superDescriptors = scope.containingClass.typeConstructor.supertypes
                    .flatMap { it.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER) }
                    .filterIsInstance<CallableMemberDescriptor>()
                for ((name, group) in superDescriptors.groupBy { it.name }) {
                    for ((isFunction, descriptors) in group.groupBy { it is FunctionDescriptor }) {
                        OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(
                            name,
                            descriptors,
                            if (isFunction) declared.filter { it.name == name } else emptyList(),
                            scope.containingClass,
                            FakeOverrideCollector(overrides, scope)
                        )
                    }
                }
                return ReflectCollectionsKt.compact(overrides) + declared
            }
            18 -> {
                val scope = value as SubstitutingScope

                // Returns every descriptor of the wrapped scope after the scope's substitution is
                // applied to it.
                return scope.substitute(scope.workerScope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER))
            }
            19 -> {
                // Builds a new substitutor over the same substitution as the stored one.
                return TypeSubstitutor.create((value as TypeSubstitutor).substitution)
            }
            20 -> {
                (value as RemoteCoreRef).close(true, true)

                return Unit
            }
            21 -> {
                val presentationView = value as TorroLiaViewRef
                // Copies the view's callback into its state object.
                presentationView.state.callback = presentationView.callback

                return Unit
            }
            22 -> {
                val fragment = value as BuiltInsPackageFragmentImpl

                // Lists the short names of top-level built-in classes in this fragment, leaving
                // out nested classes and any class id in the deserializer's black list.
                return fragment.classDataFinder.allClassIds
                    .filter { classId -> !classId.isNestedClass && classId !in ClassDeserializer.BLACK_LIST }
                    .map { it.shortClassName }
            }
            23 -> {
                // Gathers function and property names the class can have. First come the names of
                // simple functions and properties from each supertype's member scope. Then come
                // the class's own function and property names, read from its proto through the
                // name resolver. The HashSet keeps a name that is both inherited and declared only
                // once.
                val descriptor = (value as DescriptorSupport).owner
                val names = HashSet<Name>()
                for (supertype in descriptor.typeConstructor.supertypes) {
                    for (member in supertype.memberScope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER)) {
                        if (member is SimpleFunctionDescriptorImpl || member is PropertyDescriptor) {
                            names.add(member.name)
                        }
                    }
                }
                val classProto = descriptor.classProto
                for (function in classProto.functionList) {
                    names.add(NameResolverUtilKt.getName(descriptor.c.nameResolver, function.name))
                }
                for (property in classProto.propertyList) {
                    names.add(NameResolverUtilKt.getName(descriptor.c.nameResolver, property.name))
                }
                return names + names
            }
            24 -> {
                val scope = value as DeserializedMemberScope
                val fromDependencies = scope.getNonDeclaredClassifierNames()

                // Returns null when the non-declared classifier names are null. Otherwise it
                // returns the union of class names, type alias names and those names.
                return if (fromDependencies != null) scope.`getClassNames$deserialization`() + scope.impl.typeAliasNames + fromDependencies else null
            }
            25 -> {
                val typeParameter = value as DeserializedTypeParameterDescriptor
                val c = typeParameter.c

                // Loads the annotations of a deserialized type parameter from its proto, resolving
                // names through the context's name resolver.
                return c.components.annotationAndConstantLoader.loadTypeParameterAnnotations(typeParameter.proto, c.nameResolver).toList()
            }
            26 -> {
                // Computes the supertypes on every call and wraps them in a Supertypes holder.
                return AbstractTypeConstructor.Supertypes((value as AbstractTypeConstructor).computeSupertypes())
            }
            27 -> {
                return StarProjectionImplKt.starProjectionType((value as StarProjectionImpl).typeParameter)
            }
            28 -> {
                // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND and passes the value's
                // string form as its argument.
                return ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (value as DescriptorSupport).toString())
            }
            else -> return (value as NewCapturedTypeConstructor).supertypesComputation?.invoke()
        }
    }
}
