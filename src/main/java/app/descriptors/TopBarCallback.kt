/*
 * Dispatches one zero-argument callback class to many unrelated actions, picked by the id given at
 * construction. The same target field is cast to a different type in each branch, so a target of
 * the wrong type throws ClassCastException when the callback is invoked. Some branches compute and
 * return a value (descriptor lists, hashes, scopes, settings), while others cause a side effect on
 * a view, activity or selector and return Unit. Id 0 is the one used by MRJavaTypeResolver's soft
 * lazy moduleData.
 */
package app.descriptors

import android.view.View
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import annotations.AnnotationDefaults
import annotations.BuiltInAnnotation
import app.ads2.MainActivity
import cast.CastSession
import app.cast.ui.CastFragment
import app.online.OnlineContainerTask
import builtins.BuiltInsSettings
import builtins.JvmBuiltIns
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import descriptorimpl.CompositeProvider
import descriptorimpl.DeferredListHolder
import descriptorimpl.FunctionDescriptorBase
import descriptorimpl.ModuleImpl
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeAliasConstructor
import descriptorimpl.TypeAliasDescriptorBase
import descriptors.Modality
import descriptors.ScopeHolder
import deserialized.DeserializedTypeAlias
import devices.DeviceType
import factories.DescriptorFactory
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import naming.Name
import naming.NameUtils
import player.PlayerViewController
import receivers.ContextClassReceiver
import scopes.MemberScope
import selection.DeviceTypeSelector
import types.TypeHelpers
import types.TypeSubstitutor
import types.Variance

/** Zero-argument callback; [id] selects which action runs on [target]. */
class TopBarCallback(val target: Any?, val id: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val value = target
        return when (id) {
            // Looks up the cached module data for the container's Java class, or creates it if
            // none is cached.
            0 -> ModuleDataCache.getOrCreate((value as DeclarationContainer).getJClass())
            1 -> Property0Getter(value as Property0)
            2 -> Property1Getter(value as Property1)
            3 -> Property2Getter(value as Property2)
            4 -> {
                // An empty bounds list gives an empty result; each bound is wrapped with a null
                // second argument.
                val upperBounds = (value as TypeParameterWrapper).descriptor.upperBounds
                upperBounds.map { KotlinTypeWrapper(it, null) }
            }
            5 -> {
                // Hash of a name-to-value map, with array values hashed by content.
                var hash = 0
                // The hashes of all entries are summed, so the result does not depend on iteration
                // order and wraps on Int overflow.
                for (entry in (value as Map<*, *>).entries) {
                    // A non-String key throws ClassCastException; a null value throws at the !!
                    // below.
                    val key = entry.key as String
                    val entryValue = entry.value
                    val valueHash = when (entryValue) {
                        is BooleanArray -> entryValue.contentHashCode()
                        is CharArray -> entryValue.contentHashCode()
                        is ByteArray -> entryValue.contentHashCode()
                        is ShortArray -> entryValue.contentHashCode()
                        is IntArray -> entryValue.contentHashCode()
                        is FloatArray -> entryValue.contentHashCode()
                        is LongArray -> entryValue.contentHashCode()
                        is DoubleArray -> entryValue.contentHashCode()
                        is Array<*> -> entryValue.contentHashCode()
                        else -> entryValue!!.hashCode()
                    }
                    // Example: key "a" (hash 97) with IntArray(1, 2) (content hash 994) gives 994
                    // xor 12319 = 13309.
                    hash += valueHash xor (key.hashCode() * 127)
                }
                hash
            }
            6 -> {
                val fragment: Fragment = value as CastFragment
                // If the fragment is detached, the activity is null and nothing happens.
                val activity: FragmentActivity? = fragment.activity
                val session = if (activity is CastSession) activity else null
                if (session != null) {
                    val mainActivity = session as MainActivity
                    // The static flag is set before handleCastReturn runs, so the handler already
                    // sees it as true.
                    MainActivity.returningFromCast = true
                    mainActivity.handleCastReturn()
                }
                Unit
            }
            7 -> {
                (value as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            8 -> {
                val builtIns = value as JvmBuiltIns
                // The computation is run once and then cleared, so a second call on the same
                // instance throws this AssertionError.
                val computation = builtIns.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = computation.invoke() as BuiltInsSettings
                builtIns.settingsComputation = null
                settings
            }
            9 -> {
                val holder = value as ScopeHolder
                // The holder's own typeRefiner is passed to its scope factory, and the result must
                // be a MemberScope.
                holder.scopeFactory.invoke(holder.typeRefiner) as MemberScope
            }
            10 -> {
                (value as View).invalidate()
                Unit
            }
            11 -> {
                val annotation = value as BuiltInAnnotation
                // Resolves the annotation's fully qualified name through its built-ins and returns
                // that class's default type.
                annotation.builtIns.getClassByFqName(annotation.fqName).getDefaultType()
            }
            // Returns the target unchanged.
            12 -> value
            13 -> {
                (value as DeviceTypeSelector).select(DeviceType.EXTERNAL_TV)
                Unit
            }
            14 -> {
                val activity = value as SmartOnlineContainerActivity
                val lifecycleScope: LifecycleCoroutineScope = activity.lifecycleScope
                // Launches the task on the Main dispatcher and returns at once; lifecycleScope
                // cancels it when the activity's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.Main, block = OnlineContainerTask(activity, null))
                Unit
            }
            15 -> {
                // Only checks the target's type: it throws if the target is not a
                // PlayerViewController and otherwise returns Unit.
                value as PlayerViewController
                Unit
            }
            16 -> {
                // Builds a constructor for the type alias from each constructor of its underlying class.
                val typeAlias = value as TypeAliasDescriptorBase
                // Throws ClassCastException if the alias is not a DeserializedTypeAlias.
                val deserializedAlias = typeAlias as DeserializedTypeAlias
                val classDescriptor = deserializedAlias.getClassDescriptor()
                var result: List<Any?> = emptyList()
                // If there is no underlying class, the result is an empty list.
                if (classDescriptor != null) {
                    val list = ArrayList<Any?>()
                    for (constructor in classDescriptor.constructors) {
                        val storageManager = typeAlias.storageManager
                        // The substitutor is built again for each constructor from the alias's
                        // expanded type, and is null only when the class descriptor is now
                        // missing.
                        val substitutor = if (deserializedAlias.getClassDescriptor() == null) {
                            null
                        } else {
                            TypeSubstitutor.create(deserializedAlias.getExpandedType())
                        }
                        var aliasConstructor: TypeAliasConstructor?
                        if (substitutor != null) {
                            val substituted = constructor.substitute(substitutor)
                            // A constructor that cannot be substituted is skipped rather than
                            // failing the whole list.
                            if (substituted != null) {
                                val annotations = constructor.annotations
                                val original = constructor as FunctionDescriptorBase
                                // The alias is the container and the substituted constructor is
                                // the underlying one; the null argument leaves the original unset.
                                aliasConstructor = TypeAliasConstructor(
                                    storageManager,
                                    typeAlias,
                                    substituted,
                                    null,
                                    annotations,
                                    original.kind,
                                    typeAlias.source
                                )
                                // Value parameters are rebuilt against the new alias constructor,
                                // and a null result drops this constructor.
                                val valueParameters = FunctionDescriptorBase.substituteValueParameters(
                                    aliasConstructor,
                                    original.getValueParameters(),
                                    substitutor,
                                    false,
                                    false,
                                    null
                                )
                                if (valueParameters != null) {
                                    // The return type is taken from the substituted constructor
                                    // and then tagged with the alias's default type as its
                                    // abbreviation.
                                    val returnType = TypeHelpers.withAbbreviation(
                                        TypeHelpers.lowerIfFlexible(
                                            (substituted as FunctionDescriptorBase).unsubstitutedReturnType.unwrap()
                                        ),
                                        deserializedAlias.getDefaultType()
                                    )
                                    val extensionReceiver = original.extensionReceiverParameter
                                    val emptyAnnotations = AnnotationDefaults.EMPTY
                                    // An extension receiver, if present, is substituted
                                    // invariantly and re-created on the alias constructor without
                                    // annotations.
                                    val receiverParameter = if (extensionReceiver != null) {
                                        DescriptorFactory.createReceiverParameter(
                                            aliasConstructor,
                                            substitutor.substitute(extensionReceiver.type, Variance.INVARIANT),
                                            emptyAnnotations
                                        )
                                    } else {
                                        null
                                    }
                                    val aliasClass = deserializedAlias.getClassDescriptor()
                                    val contextReceivers = if (aliasClass != null) {
                                        // Each context receiver gets a new ContextClassReceiver on
                                        // the class, keeping its custom label; index 0 is named
                                        // CONTEXT_RECEIVER_PREFIX + "_0".
                                        original.contextReceiverParameters.mapIndexed { index, parameter ->
                                            val type = substitutor.substitute(parameter.type, Variance.INVARIANT)
                                            val labelName = (parameter.getValue() as ContextClassReceiver).getCustomLabelName()
                                            val receiverValue = ContextClassReceiver(aliasClass, type, labelName)
                                            val name = Name.identifier(NameUtils.CONTEXT_RECEIVER_PREFIX + "_" + index)
                                            ReceiverParameter(aliasClass, receiverValue, emptyAnnotations, name)
                                        }
                                    } else {
                                        emptyList()
                                    }
                                    // Initialized with no dispatch receiver, the alias's type
                                    // parameters, FINAL modality and the alias's visibility.
                                    aliasConstructor.initialize(
                                        receiverParameter,
                                        null,
                                        contextReceivers,
                                        typeAlias.getTypeParameters(),
                                        valueParameters,
                                        returnType,
                                        Modality.FINAL,
                                        typeAlias.visibility
                                    )
                                } else {
                                    aliasConstructor = null
                                }
                            } else {
                                aliasConstructor = null
                            }
                        } else {
                            aliasConstructor = null
                        }
                        // Only constructors that built successfully are kept, so the list can be
                        // shorter than the class's constructor list.
                        if (aliasConstructor != null) {
                            list.add(aliasConstructor)
                        }
                    }
                    result = list
                }
                result
            }
            17 -> {
                val module = value as ModuleImpl
                val dependencies = module.dependencies
                // Dependencies must be set before module content is queried; otherwise this throws
                // an AssertionError that names the module.
                if (dependencies == null) {
                    val moduleName = module.name.toString()
                    throw AssertionError("Dependencies of module " + moduleName + " were not set before querying module content")
                }
                module.assertValid()
                val modules = dependencies.allDependencies as List<*>
                modules.contains(module)
                // Collects the package fragment provider of every dependency module, and throws if
                // any of them is null.
                val providers = modules.map { (it as ModuleImpl).packageFragmentProvider!! }
                // Combines them into one provider whose debug name includes the module name.
                CompositeProvider(providers, "CompositeProvider@ModuleDescriptor for " + module.name)
            }
            else -> (value as DeferredListHolder).lazyList.value as List<*>
        }
    }
}
