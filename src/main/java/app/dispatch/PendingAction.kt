/*
 * Packs many unrelated zero-argument actions into one function object, where switchId picks a
 * single branch of invoke. Each branch casts owner and extra to the types it expects, so a
 * mismatched pair fails with ClassCastException at the first cast rather than at construction.
 * Some branches build or resolve descriptors, types, annotations and reflection projections from
 * the objects passed in. Others drive screens: they switch activities, replace fragments, launch
 * coroutines or post dialogs. No state is kept between calls, so each invocation recomputes or
 * repeats its work from the three fields and from globals such as App.appState.
 */
package app.dispatch

import alerts.DialogFactory
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import annotated.AnnotatedImpl
import annotations.AnnotationsCollection
import app.cast.media.DocumentAsset
import builtinsjvm.BuiltInsCustomizer
import builtinsjvm.BuiltInsHolder
import builtinsjvm.ClassSource
import builtinsjvm.SyntheticLoader
import cast.CastSession
import app.cast.ui.CastFragment
import checker.ComponentHolder
import checker.ValueHolder
import hiddenapi.filter.BuiltInsProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.ir.input.OnlineContainerIRInputActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bravovik.remoteforsamsung.viewsused.SessionStateContainerView
import com.bravovik.remoteforsamsung.viewsused.settings.SettingsListItemText
import app.connection3.ConnectSavedDeviceSuspend
import app.connection3.ConnectionCheckSuspend
import connection.PromptLambdas
import app.connection3.RemoteViewModel
import app.quanovel.FileConvertFragment
import deserialization.DeserializationComponents
import deserialization.MemberLoader
import deserialization.ParamHolder
import deserialized.ClassDescriptorImpl
import deserialized.DeserializedAlias
import descriptorimpl.AbstractAliasDescriptor
import descriptorimpl.DeclarationWithSource
import descriptorimpl.FunctionDescriptorBase
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.SyntheticClassDescriptor
import descriptorimpl.VariableDescriptor
import descriptors.AnnotatedDeclaration
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.MemberDescriptor
import descriptors.Modality
import device.details.BottomDeviceDetailsView
import app.connection2.ViewState as ConnectionHolder
import app.connection2.PopDialogAction
import app.connection2.ConnectionResultHandler as ViewModelLambdas
import inlineclasses.InlineClassUtils
import javacontext.ResultCallback
import javadescriptors.ClassCtx
import javadescriptors.LazyAnnotations
import javadescriptors.ModuleHolder
import javaresolve.LazyHolder
import javaresolve.ResolverComponents
import javastructure.ClassProto
import jvmnames.ClassNameMapper
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import app.misc.LanguageStore
import app.ads2.MainActivity
import app.helpers.AppHelpers
import kotlin.reflect.jvm.internal.impl.name.Name
import resolution.NotFoundClasses as RemoteBuilder
import payloads.PayloadHolder
import proto.ListNames
import proto.NameSegment
import protonames.NameTable
import qualifiers.JvmTypeRef
import reflecterrors.ReflectionResolutionError
import reflectimpl.JavaTypeLambda
import reflectimpl.MemberHolder
import reflectimpl.MemberRenderers
import reflectimpl.NameHolder
import reflectimpl.NarrowedBuiltInsModule
import reflectimpl.SignatureMapper
import app.remote.ui.RemoteFragment
import ui.statedialog.SessionState
import settingsflow.SessionSwitchJob
import storage.LockedStorage
import storage.StorageManager
import typemodel.TypeMarker
import types.ContinuationHolder
import types.JTypeToken
import types.Substitutor
import types.UnwrappedType
import app.error2.RemoteBtnClickDelegate as DialogHolder
import app.error2.VoiceCommandController
import voice.ui.VoiceInputView
import x9.M_2

/**
 * Extending Lambda with arity 0 and implementing () -> Any? lets one instance be passed wherever a
 * no-argument function is expected. The three fields are fixed at construction and read again on
 * every call.
 */
class PendingAction(
    @JvmField val switchId: Int,
    @JvmField val owner: Any,
    @JvmField val extra: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Branches 0 through 23 are matched by value; any other switchId, negative ones included,
     * falls to the last branch, which treats owner as MainActivity. Screen branches return Unit,
     * and the others return the value they build, which may be null.
     */
    override operator fun invoke(): Any? = when (switchId) {
        // Looks up the built-in class named by extra in the module's built-ins and returns its
        // default type, repeating the lookup on each call.
        0 -> (owner as ResultCallback).context.module.builtIns()
            .builtInClassByName((extra as BuiltInTypeName).name).defaultType
        1 -> {
            // The state is read from the Ref when the action runs, so the element held at that
            // moment is used, not the one held when this action was created.
            val state = (owner as Ref.ObjectRef<*>).element as SessionState
            val activity = extra as SearchActivityNew
            val message = "Asked to change to " + state.name
            // The request is logged and the state name is written under curr_session_state_name
            // before any screen is started.
            FirebaseCrashlytics.getInstance().log("SASSN: $message")
            com.bumptech.glide.f.z().putString("curr_session_state_name", state.name)
            // Ordinal 1 opens OnlineContainerIRActivity and ordinal 2 opens
            // OnlineContainerIRInputActivity. Ordinal 0 throws before finish is reached, and any
            // higher ordinal starts nothing but still finishes the search activity.
            when (state.ordinal) {
                0 -> throw RuntimeException("How could she slap with smart state from search activity?")
                1 -> activity.startActivity(Intent(activity, OnlineContainerIRActivity::class.java))
                2 -> activity.startActivity(Intent(activity, OnlineContainerIRInputActivity::class.java))
            }
            activity.finish()
            Unit
        }
        2 -> {
            // Branches 2 and 3 both merge extra annotations into the owner's lazily computed type
            // through the qualifier resolver. Here the annotations come from a declaration, while
            // branch 3 receives the collection directly. Reading lazyType.value forces that
            // computation on first use.
            val additionalAnnotations: AnnotationsCollection = (extra as AnnotatedDeclaration).annotations
            owner as ResultCallback
            owner.context.qualifierResolver
                .mergeQualifiers(owner.lazyType.value as JvmTypeRef, additionalAnnotations)
        }
        3 -> {
            owner as ResultCallback
            val additionalAnnotations = extra as AnnotationsCollection
            owner.context.qualifierResolver
                .mergeQualifiers(owner.lazyType.value as JvmTypeRef, additionalAnnotations)
        }
        // Wraps the class proto in a LazyAnnotations bound to the holder's context; nothing is
        // loaded at this point.
        4 -> LazyAnnotations(
            (owner as LazyHolder).context,
            extra as ClassProto,
        )
        5 -> {
            val classFinder = (owner as ResultCallback).context.classFinder
            val packageFqName = (extra as ModuleHolder).javaPackage.fqName
            // No class names are known for the package, so nothing is returned.
            null
        }
        6 -> {
            owner as SettingsActivity
            // When no current language is found, the row falls back to a fixed string resource, so
            // the settings item always shows some text.
            val curLang = LanguageStore.getCurrentLanguage(owner)
            val currentLang = curLang?.languageTitle
                ?: owner.getString(2131886130)
            (extra as SettingsListItemText).binding.valueText.text = currentLang
            Unit
        }
        7 -> {
            // Nothing happens when the view has no callback; when it has one, the callback must be
            // a SettingsActivity.
            val callback = (owner as SessionStateContainerView).callback
            if (callback != null) {
                val activity = callback as SettingsActivity
                val state = extra as SessionState
                val message = "Asked to change to " + state.name
                // Both log lines are written and the state name is stored before any navigation,
                // so they are recorded even if starting the next activity then fails.
                FirebaseCrashlytics.getInstance().log("SA: $message")
                val sessionMessage = "Asked to change to " + state.name
                FirebaseCrashlytics.getInstance().log("SASSN: $sessionMessage")
                com.bumptech.glide.f.z().putString("curr_session_state_name", state.name)
                // The activity's sender decides the exit. Ordinal 0 only finishes. Ordinal 1
                // returns to RemoteSelectActivity with CLEAR_TOP and SINGLE_TOP, so a running
                // instance is reused and the activities above it are removed. Ordinal 2 does the
                // same after possibly launching a session switch job. Any other ordinal leaves the
                // activity open.
                when (activity.sender.ordinal) {
                    0 -> activity.finish()
                    1 -> {
                        val intent = Intent(activity, RemoteSelectActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    2 -> {
                        // The view model is wrapped in a Ref so SessionSwitchJob can read it. The
                        // job is launched on the activity's lifecycle scope only when App.appState
                        // is currently a RemoteViewModel, and the navigation below runs either way
                        // without waiting for the job.
                        val remoteViewModel = Ref.ObjectRef<RemoteViewModel?>()
                        val current = App.appState as? RemoteViewModel
                        remoteViewModel.element = current
                        if (current != null) {
                            activity.lifecycleScope.launch(block = SessionSwitchJob(remoteViewModel, null))
                        }
                        val intent = Intent(
                            activity,
                            RemoteSelectActivity::class.java
                        )
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
            Unit
        }
        // Does nothing when payload is null; otherwise payload must be a VoiceCommandController,
        // and the voice view is handed to it to enqueue.
        8 -> {
            (owner as PayloadHolder).payload?.let { (it as VoiceCommandController).enqueueAction(extra as VoiceInputView) }
            Unit
        }
        9 -> {
            // Type annotations are loaded by the annotation loader of the member's deserialization
            // components, using its name resolver as a NameTable. Branch 10 instead loads member
            // annotations for the class container and copies them into a list.
            val context = (owner as MemberLoader).context
            (context.components as DeserializationComponents).annotationLoader.loadTypeAnnotations(
                extra as NameSegment,
                context.nameResolver as NameTable,
            )
        }
        10 -> {
            owner as ClassDescriptorImpl
            extra as ListNames
            (owner.context.components as DeserializationComponents).annotationLoader
                .loadMemberAnnotations(
                    owner.container,
                    extra,
                )
                .toList()
        }
        // Runs the continuation's computation now and refines its result through the component
        // holder; the computation is invoked again on every call.
        11 -> {
            (owner as ComponentHolder).refineType((extra as ContinuationHolder).computation.invoke() as TypeMarker)
        }
        12 -> {
            // A null supertype list is treated as empty, which yields an empty result. Otherwise
            // every supertype is refined with the same ComponentHolder, and the original order is
            // kept.
            val supertypes = (owner as ValueHolder).supertypes.value as List<*>?
            (supertypes ?: emptyList<Any>()).map { (it as UnwrappedType).refine(extra as ComponentHolder) }
        }
        // Resolves the single constructor or function of the container whose mapped JVM signature
        // string equals owner.signature.
        13 -> {
            owner as MemberHolder
            val container = owner.container
            val name = extra as String
            val signature = owner.signature
            val members: Collection<*>
            val candidates: List<Any?>
            // The name "<init>" selects the container's constructors; any other name selects
            // functions with exactly that identifier.
            if (name == "<init>") {
                members = container.constructorDescriptors().toList()
                candidates = members.filter {
                    val member = it as MemberDescriptor

                    // Primary constructors of inline classes are compared on an adjusted
                    // signature. For example, a mapped "constructor-impl(I)V" loses its final V
                    // and gets the ClassNameMapper descriptor of the class id appended. A mapped
                    // signature without that prefix and suffix makes require throw
                    // IllegalArgumentException, and a missing class id throws
                    // NullPointerException.
                    val actualSignature = if (member.isPrimary() &&
                        InlineClassUtils.isInlineClass(
                            member.containingDeclaration,
                        )
                    ) {
                        val defaultSignature = SignatureMapper.mapSignature(member).asString()
                        require(defaultSignature.startsWith("constructor-impl") && defaultSignature.endsWith(")V")) {
                            "Invalid signature of $member: $defaultSignature"
                        }
                        // Inline class constructors carry the class descriptor in place of the void return.
                        defaultSignature.removeSuffix("V") + ClassNameMapper.toJvmDescriptor(
                            BuiltInsProvider.classId(member.containingDeclaration)!!.asString(),
                        )
                    } else {
                        SignatureMapper.mapSignature(member).asString()
                    }
                    actualSignature == signature
                }
            } else {
                members = container.functionsByName(Name.identifier(name))
                candidates = members.filter {
                    SignatureMapper.mapSignature(it as FunctionDescriptor).asString() == signature
                }
            }
            // Zero matches and several matches both fail. The error names the function, its
            // signature and the container, then lists each member rendered by
            // MemberRenderers.describe, or says no members found when that rendering is empty.
            if (candidates.size != 1) {
                val allMembers = members.joinToString("\n", transform = MemberRenderers.describe)
                throw ReflectionResolutionError(
                    "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                        if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                )
            }
            // Exactly one candidate remains at this point, so single() cannot throw.
            candidates.single() as FunctionDescriptor
        }
        14 -> {
            owner as NameHolder
            // Converts the owner's type arguments into KTypeProjection values, keeping their
            // order.
            val jArguments: List<*> = owner.kotlinType.typeArguments()

            if (jArguments.isNotEmpty()) {
                // The parameterized type is computed lazily at most once per call and shared by
                // every argument's ParamHolder. PUBLICATION lets racing threads run the
                // initializer, but only the first result is kept. It is only set up when there are
                // arguments.
                val parameterizedType = lazy(LazyThreadSafetyMode.PUBLICATION, JavaTypeLambda(owner, 0))
                jArguments.mapIndexed { index, argument ->
                    argument as JTypeToken
                    if (argument.isStarProjection()) {
                        KTypeProjection.STAR
                    } else {
                        // Each non-star argument's holder records its index, so it refers back to
                        // the right position; when extra is null, no ParamHolder is attached.
                        val type = NameHolder(
                            argument.type,
                            if (extra == null) null else ParamHolder(owner, index, parameterizedType)
                        )
                        // Ordinals 0, 1 and 2 map to INVARIANT, IN and OUT. For example, a star
                        // argument following an argument with ordinal 1 yields
                        // [KTypeProjection(IN, type), STAR].
                        when (argument.projectionKind().ordinal) {
                            0 -> KTypeProjection(KVariance.INVARIANT, type)
                            1 -> KTypeProjection(KVariance.IN, type)
                            2 -> KTypeProjection(KVariance.OUT, type)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            } else {
                emptyList<KTypeProjection>()
            }
        }
        // Renders the class and map as annotation text. For example, class a.B with map {x=1, y=2}
        // gives "@a.B(x=1, y=2)", and an empty map gives "@a.B()". Entries follow the map's
        // iteration order, and a local or anonymous class has a null canonicalName, which prints
        // as "@null".
        15 -> buildString {
            append('@')
            append((owner as Class<*>).canonicalName)
            (extra as Map<*, *>).entries.joinTo(this, ", ", prefix = "(", postfix = ")") { (name, value) ->
                "$name=$value"
            }
        }
        16 -> {
            val fragment = owner as CastFragment
            val asset = extra as DocumentAsset
            val activity = fragment.activity
            // Nothing happens if the fragment has no activity or its activity is not a
            // CastSession. A CastSession that is not a MainActivity throws ClassCastException at
            // the cast below.
            if (activity != null) {
                val session = fragment.activity as? CastSession
                if (session != null) {
                    val mainActivity = session as MainActivity
                    // canRemove is cleared and prepareForNavigation runs before the transaction is
                    // built, so they take effect before the fragment swap.
                    MainActivity.canRemove = false
                    mainActivity.prepareForNavigation()
                    val bundle = Bundle()
                    // Passing the bundle to replace makes it the new FileConvertFragment's
                    // arguments, with the asset stored under file_asset.
                    bundle.putSerializable("file_asset", asset)
                    // In right-to-left layouts every slide is mirrored. In left-to-right the new
                    // screen enters from the right and the old one leaves to the left, and pop
                    // reverses both; right-to-left swaps each side.
                    val isRTL = activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

                    val exitAnim = if (isRTL) R.anim.slide_to_right else R.anim.slide_to_left
                    val enterAnim = if (isRTL) R.anim.slide_from_left else R.anim.slide_from_right

                    val popExitAnim = if (isRTL) R.anim.slide_to_left else R.anim.slide_to_right
                    val popEnterAnim = if (isRTL) R.anim.slide_from_right else R.anim.slide_from_left

                    // Whatever fills nav_host is replaced under tag curr_frag, and the change is
                    // recorded on the back stack as file_cast_fragment, so Back restores the
                    // previous fragment with the pop animations. commit only schedules the
                    // transaction, so the fragment appears later, not when this returns.
                    activity.supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            enterAnim,
                            exitAnim,
                            popEnterAnim,
                            popExitAnim
                        )
                        replace(R.id.nav_host, FileConvertFragment::class.java, bundle, "curr_frag")
                        addToBackStack("file_cast_fragment")
                        commit()
                    }
                }
            }
            Unit
        }
        17 -> {
            owner as ClassSource
            // Builds a fresh abstract interface descriptor named ClassSource.CLASS_NAME whose only
            // supertype is Any from the owner module's built-ins. Its container is made by the
            // owner's factory applied to that module.
            val containingDeclaration = owner.containingDeclarationFactory.invoke(owner.module) as DeclarationDescriptor
            val name: Name = ClassSource.CLASS_NAME
            val modality = Modality.ABSTRACT
            val kind = ClassKind.INTERFACE
            val supertypes = listOf(owner.module.builtIns().anyType())
            val storageManager = extra as StorageManager
            val descriptor = SyntheticClassDescriptor(
                containingDeclaration,
                name,
                modality,
                kind,
                supertypes,
                storageManager,
            )
            // The loader shares the descriptor's storage manager. The descriptor is returned only
            // after initialize, so callers never receive it uninitialized.
            descriptor.initialize(
                SyntheticLoader(
                    storageManager,
                    descriptor,
                ),
                emptySet(),
                null,
            )
            descriptor
        }
        18 -> {
            val builtIns = owner as BuiltInsHolder
            val builtInsModule = builtIns.builtInsModule
            // The customizer receives both the full built-ins module and a narrowed module built
            // from the same holder.
            val narrowedBuiltInsModule = NarrowedBuiltInsModule(builtIns, 8)
            BuiltInsCustomizer(
                builtInsModule,
                extra as LockedStorage,
                narrowedBuiltInsModule,
            )
        }
        19 -> {
            owner as BuiltInsCustomizer
            val module = owner.ownerSettings().module
            val classId = ClassSource.CLASS_ID
            val ownerModule = owner.ownerSettings().module
            // Resolves ClassSource.CLASS_ID in the owner's module, passing a RemoteBuilder over
            // the storage manager for the case where the class is absent. The default type of
            // whichever descriptor comes back is returned.
            AppHelpers.findClassOrNotFound(
                module,
                classId,
                RemoteBuilder(
                    extra as StorageManager,
                    ownerModule,
                ),
            ).defaultType
        }
        20 -> {
            owner as ClassCtx
            val outerContext = owner.outerContext
            // Arguments are positional, so they must stay in the constructor's order; swapping two
            // of the same type would still compile but wire the wrong component.
            val components = outerContext.context
            // The components are copied unchanged into a fresh context for the new class.
            val copiedComponents = ResolverComponents(
                components.storageManager,
                components.classFinder,
                components.kotlinClassFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.resolverCache,
                components.propertyInitializer,
                components.samConversion,
                components.sourceFactory,
                components.moduleResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.signatureEnhancement,
                components.javaClassesTracker,
                components.settings,
                components.typeChecker,
                components.typeEnhancementState,
                components.moduleAnnotationsResolver,
            )
            // The new context keeps the outer type resolver and lazy qualifiers. The result is a
            // ClassCtx for extra as class descriptor, with the owner's containing declaration and
            // jClass.
            val context = ResultCallback(copiedComponents, outerContext.typeResolver, outerContext.lazyQualifiers)
            ClassCtx(context, owner.containingDeclaration, owner.jClass, extra as ClassDescriptor)
        }
        // Clears the details view's adapter callback by passing null; owner must still be a
        // DialogHolder for its cast to succeed.
        21 -> {
            (owner as DialogHolder).dialog
            (extra as BottomDeviceDetailsView).setAdapterCallback(null)
            Unit
        }
        22 -> {
            val activity = owner as SmartOnlineContainerActivity
            val remoteViewModel = App.appState as? RemoteViewModel
            // Acts only when a RemoteViewModel is current and the view state asks for a reconnect;
            // otherwise the branch just returns Unit.
            if (remoteViewModel != null && (extra as ConnectionHolder).needsReconnect) {
                val savedDevice = App.savedDevice
                // With a saved device, two coroutines are launched on the view model's scope with
                // the same context: one connects to the saved device and one runs a connection
                // check. Neither is awaited, and a null scope skips both.
                if (savedDevice != null) {
                    remoteViewModel.scope?.launch(
                        M_2.b,
                        block = { ConnectSavedDeviceSuspend(remoteViewModel, activity, savedDevice).invoke() },
                    )
                    remoteViewModel.scope?.launch(
                        M_2.b,
                        block = { ConnectionCheckSuspend(remoteViewModel, activity).invoke() },
                    )
                }
                // The prompt does not depend on a saved device. It is shown unless
                // avoid_prompts_dialog is stored as true, and only when the view model has an
                // activity context.
                if (!com.bumptech.glide.f.z().getBoolean("avoid_prompts_dialog", false)) {
                    remoteViewModel.activityContext?.let { context ->
                        val dialog = DialogFactory.create(
                            context,
                            2131886739,
                            onConfirm = ViewModelLambdas(remoteViewModel, 1),
                            confirmText = 2131886449,
                            onCancel = PromptLambdas.dismiss,
                            cancelText = 2131886660,
                            iconRes = 2131231255,
                            checkboxText = 2131886295,
                        )
                        // postValue hands the dialog action to observers on the main thread, so
                        // this branch may run on any thread. If it is posted again before
                        // dispatch, only the last value is delivered.
                        remoteViewModel.stateLiveData.postValue(
                            PopDialogAction(dialog, true)
                        )
                    }
                }
            }
            Unit
        }
        23 -> {
            // Rebuilds the owner property for the type alias, taking annotations and kind from
            // extra and the source from the alias. The new descriptor is returned only after its
            // receivers are substituted.
            owner as PropertyDescriptorImpl
            extra as VariableDescriptor
            val storageManager = owner.storageManager
            val annotations = (extra as AnnotatedImpl).annotations
            val underlyingFunction = extra as FunctionDescriptorBase
            val kind = underlyingFunction.kind
            val typeAlias = owner.typeAlias
            val source = (typeAlias as DeclarationWithSource).source

            val newProperty = PropertyDescriptorImpl(
                storageManager,
                owner.typeAlias,
                extra,
                owner,
                annotations,
                kind,
                source,
            )

            val deserializedAlias = typeAlias as DeserializedAlias
            // Without an expanded class there is no substitutor, and the branch returns null,
            // dropping the descriptor just built; otherwise the substitutor comes from the alias's
            // expanded type.
            val substitutor = if (deserializedAlias.expandedClass() == null) {
                null
            } else {
                Substitutor.create(deserializedAlias.expandedType())
            }

            if (substitutor == null) {
                null
            } else {
                // A missing extension receiver stays null, and context receivers are substituted
                // one by one in order.
                val extensionReceiver = underlyingFunction.extensionReceiver
                    ?.substitute(substitutor)
                val receivers = underlyingFunction.contextReceiverParameters
                    .map {
                        it.substitute(substitutor)
                    }
                val aliasDescriptor = typeAlias as AbstractAliasDescriptor
                // Modality is forced to FINAL, while visibility and type parameters come from the
                // alias and value parameters and return type from the owner; a null return type
                // throws NullPointerException.
                newProperty.initializeAlias(
                    null,
                    extensionReceiver,
                    receivers,
                    aliasDescriptor.declaredTypeParameters(),
                    owner.valueParameters(),
                    owner.returnType!!,
                    Modality.FINAL,
                    aliasDescriptor.visibility,
                )
                newProperty
            }
        }
        else -> {
            // Owner must be a MainActivity and extra a RemoteFragment. The navigation update is
            // skipped when the binding has no top bar.
            val main = owner as MainActivity
            main.requireBinding().topBar?.updateNavigation(
                false, extra as RemoteFragment,
            )
            Unit
        }
    }
}
