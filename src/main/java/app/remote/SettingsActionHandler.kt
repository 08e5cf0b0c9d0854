/*
 * Runs one of many single-argument callbacks, chosen by the integer id given at construction and
 * applied to the receiver object stored with it. invoke casts the receiver, and usually the
 * argument, to the types that id expects, then runs one branch. Some branches act on the remote
 * app's screens: settings, the slideshow music list and playback, the connection banner, the
 * keyboard, speech input, the guide and pickers. Others build or query type and annotation
 * descriptors through reflection. The handler keeps no state of its own beyond the receiver and
 * id, and any id without a branch falls through to the picker branch.
 */
package app.remote

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import annotationmapping.AnnotationMapper
import annotationreading.AnnotationReader
import app.connection.ConnectionStatusView as ConnectionBanner
import billing.BillingService
import binaryclass.AnnotationsContainer
import binaryclass.MemberSignature
import app.databinding.CustomChoiceListDialogBinding as MusicListBinding
import callbacks.ActivityCallback
import collectionutils.AnnotationExtensions
import collectionutils.BaseCollection
import collectionutils.IterableExtensions
import collectionutils.ListExtensions
import collectors.ItemCollector
import com.google.android.gms.tasks.TaskCompletionSource
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.removeads.RemoveAdsActivity
import com.bravovik.remoteforsamsung.settings.SettingsActivity
import com.bravovik.remoteforsamsung.topbar.TopBarView
import commands.TextCommand
import common.Utils
import state.ConnectionState
import app.connect.ConnectionViewModel
import app.timer.TimeView as PlayerControlsView
import coroutines.DispatcherHolder as DispatcherPool
import coroutines.CoroutineLaunchers as Launcher
import descriptorimpl.MemberDescriptorImpl
import descriptorimpl.ValueParameterDescriptorImpl
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.TypeParameterDescriptor
import devicerows.DeviceRowView
import ui.dialog.choice.ChoiceListDialogView as InfoDialog
import ui.dialog.choice.CustomChoiceListDialogView as MusicDialog
import ui.dialog.choice.ListDialogView as TipsDialog
import enhancement.SignatureParts
import command.CommandType as ClickFeedback
import guide.ForwardingCallback
import app.topstrip.ui2.TouchPadListener as GuideFragment
import guide.ShowGuideAction
import guidecontent.GuideService
import holders.CombinedHolder
import javatypes.JavaTypeContext
import javatypes.JavaTypeSettings
import javatypes.RawTypeImpl
import jobs.JobTracker
import keyboard.KeyboardPanel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazyjava.JavaComponents
import lazyjava.LazyAnnotations
import lazyjava.TypeParameterResolver
import lazyscopes.ClassMemberScope
import lazyscopes.LazyClassDescriptor
import lazyscopes.LazyTypeParameterDescriptor
import lazyscopes.MemberIndex
import loaders.AnnotationLoader
import lookups.ButtonTypes
import app.ads2.MainActivity as MainScreenActivity
import names.QualifiedName
import names.SimpleName
import names.SpecialNames
import org.json.JSONArray
import org.json.JSONObject
import pickers.PickerView
import torrolia.TorroLiaView as PresentationView
import reflectjava.ClassDescUtils
import reflectjava.JavaAnnotationElement
import reflectjava.JavaClassElement
import reflectjava.JavaClassifierType
import reflectjava.JavaMethodElement
import reflectjava.JavaTypeParameterElement
import reflectjava.JavaValueParameter
import resolution.DescriptorLookup
import runtimeclass.AnnotationSource
import runtimeclass.ReflectKotlinClass
import app.cast.media.CastFragment as ContentFragment
import screens.ScreenAction
import settingsui.BillingCheck
import settings.SettingsAdapter as SettingsRowView
import signatures.SharedAction
import signatures.SignatureTables
import app.player.PlayerController as SlideshowPresenter
import speech.SpeechHelper
import status.StatusMessage
import storagetasks.ListPageTask
import task.listeners.ForwardingFailureListener
import task.listeners.ForwardingSuccessListener
import task.listeners.ObjectRegistry
import typeenhance.TypeWithQualifiers
import types.KotlinType
import types.SimpleType
import types.TypeProjection
import java.lang.reflect.Method

/**
 * Single-argument callbacks grouped in one class: [id] selects the behaviour and
 * [target] is the receiver that the callback was created for.
 */
class SettingsActionHandler(val target: Any?, val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Only the descriptor is kept: the other three arguments are dropped and the id is fixed at
     * 11. The resulting callback therefore always runs the descriptor lookup branch, whatever
     * argument invoke later receives.
     */
    constructor(descriptor: ClassDescriptor?, nameResolver: JavaTypeContext?, classProto: SimpleType?, sourceElement: JavaTypeSettings?) : this(descriptor, 11)

    /**
     * Side-effect branches return Unit, while query branches return a value or null. A caller must
     * know from the id which kind of result comes back. A receiver or argument of the wrong type
     * for the id fails with a ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (id) {
            // The argument is ignored; the receiver only has its help dialog refreshed.
            0 -> {
                (target as RemoteSelectView).refreshHelpDialog()
                return Unit
            }
            // The lookup key is computed from the receiver descriptor alone, so the argument plays
            // no part, and the result is a Boolean telling whether the shared signature table has
            // that key.
            1 -> return SignatureTables.signatureMap.containsKey(com.bumptech.glide.e_2.e(target as MemberDescriptorImpl))
            2 -> {
                // The requested name arrives as the argument, and the receiver's values map is
                // searched for it.
                val fqName = o as QualifiedName
                val values = (target as MemberVisitor).values as Map<*, *>
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as QualifiedName
                    // A key is kept only if it equals the requested name or that name's parent.
                    // For a.b.C, the keys a.b.C and a.b both pass but a does not. A root name has
                    // no parent, so only an exact match passes for it.
                    if (fqName != key && (if (fqName.isRoot()) null else fqName.parent()) != key) {
                        continue
                    }
                    matching[entry.key] = entry.value
                }
                // An empty match set becomes null, so the branch returns null when no key
                // qualifies.
                val candidates = if (matching.isEmpty()) null else matching
                var result: Any? = null
                if (candidates != null) {
                    // Picks the entry whose name is closest to the requested one.
                    val iterator = candidates.entries.iterator()
                    var closest: Map.Entry<Any?, Any?>? = null
                    if (iterator.hasNext()) {
                        closest = iterator.next()
                        if (iterator.hasNext()) {
                            // Each candidate is scored by the string length of what v returns for
                            // the key and the requested name. Only a strictly smaller score
                            // replaces the current pick, so on a tie the entry met first in
                            // insertion order wins.
                            var length = com.bumptech.glide.e_2.v(closest.key as QualifiedName, fqName).asString().length
                            do {
                                val next = iterator.next()
                                val nextLength = com.bumptech.glide.e_2.v(next.key as QualifiedName, fqName).asString().length
                                if (length > nextLength) {
                                    closest = next
                                    length = nextLength
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    if (closest != null) {
                        // The value stored under the winning key is returned, not the key itself.
                        result = closest.value
                    }
                }
                return result
            }
            3 -> {
                // The fragment is released before the back stack is popped. A fragment no longer
                // attached to an activity is still released, but nothing is popped.
                val fragment = target as ContentFragment
                fragment.release()
                val activity = fragment.activity
                if (activity != null) {
                    activity.supportFragmentManager?.popBackStack()
                }
                return Unit
            }
            4 -> {
                val annotation = o as JavaAnnotationElement
                val annotationName = AnnotationMapper.annotationName
                val annotations = target as LazyAnnotations
                // The Java annotation is mapped using the receiver's resolution context and its
                // freshlySupported flag, and the mapped result is returned directly.
                return AnnotationMapper.mapOrResolve(annotations.context, annotation, annotations.freshlySupported)
            }
            5 -> {
                val typeParameter = o as JavaTypeParameterElement
                val resolver = target as TypeParameterResolver
                // The receiver's map gives each known type parameter its position. A parameter
                // that is not in the map yields null, and no descriptor is built.
                val index = (resolver.typeParameters as LinkedHashMap<*, *>)[typeParameter] as Int?
                var result: Any? = null
                if (index != null) {
                    val context = resolver.context as CombinedHolder
                    // The child context reuses the parent's components and qualifiers but puts
                    // this resolver in place. The owner's annotations are then added, so the new
                    // descriptor resolves inside the owner's scope.
                    val childContext = CombinedHolder(context.components as JavaComponents, resolver, context.qualifiers as Lazy<*>)
                    val owner = resolver.owner as DeclarationDescriptor
                    val annotatedContext = CombinedHolder.copyWithAnnotations(childContext, owner.annotations)
                    // The descriptor's index is the local position plus the resolver's offset.
                    // With an offset of 2 and a map position of 1, the descriptor gets index 3.
                    result = LazyTypeParameterDescriptor(annotatedContext, typeParameter, resolver.indexOffset + index, owner)
                }
                return result
            }
            6 -> {
                (target as JobTracker).complete()
                return Unit
            }
            7 -> {
                val method = o as JavaMethodElement
                val accepted: Boolean
                // A method must first pass the receiver's member filter. A method rejected by the
                // filter returns false without the Object-method check below.
                if ((target as MemberIndex).memberFilter.invoke(method) as Boolean) {
                    val declaringClass = (method.member() as Method).declaringClass
                    // Object methods redeclared in an interface are skipped.
                    val isObjectMethod = if (declaringClass.isInterface) {
                        // Only three names are tested: toString with no parameters, hashCode with
                        // no parameters, and equals. Overloads such as toString(int) therefore
                        // still count as ordinary members.
                        when (method.name().asString()) {
                            "toString" -> (method.valueParameters() as ArrayList<*>).isEmpty()
                            "equals" -> {
                                // singleOrNull gives null for zero parameters or more than one, so
                                // equals with any parameter count other than one is not treated as
                                // an Object method.
                                val parameter = ListExtensions.singleOrNull(method.valueParameters()) as JavaValueParameter?
                                val parameterType = parameter?.type
                                val classifierType = parameterType as? JavaClassifierType
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    // The match is by the fully qualified name string, so
                                    // equals(String) declared on an interface is kept and only
                                    // equals(Object) is dropped.
                                    classifier is JavaClassElement && classifier.fqName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> (method.valueParameters() as ArrayList<*>).isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    // Example: an interface redeclaring hashCode() returns false and is left out,
                    // while a class declaring hashCode() returns true because its declaring class
                    // is not an interface.
                    accepted = !isObjectMethod
                } else {
                    accepted = false
                }
                return accepted
            }
            8 -> {
                val descriptor = target as LazyClassDescriptor
                // A new member scope is built on each call. Its fourth argument is true exactly
                // when the class has an outer descriptor.
                return ClassMemberScope(descriptor.context, descriptor, descriptor.jClass, descriptor.outerDescriptor != null, descriptor.unsubstitutedScope)
            }
            9 -> {
                // The service sits in a Ref so the launched BillingCheck block gets the same
                // reference this branch read. When no BillingService is registered, nothing is
                // launched and the branch just returns Unit.
                val serviceRef = Ref.ObjectRef<BillingService?>()
                val billingService = App.appService as? BillingService
                serviceRef.element = billingService
                if (billingService != null) {
                    val activity = target as SettingsActivity
                    Launcher.launch(activity.lifecycleScope, DispatcherPool.background, BillingCheck(serviceRef, activity, null), 2)
                }
                return Unit
            }
            10 -> {
                // The Remove Ads screen is opened from the row's activity. A row with no activity
                // silently does nothing.
                val callback = (target as SettingsRowView).activity
                if (callback != null) {
                    val activity: Activity = callback as SettingsActivity
                    activity.startActivity(Intent(activity, RemoveAdsActivity::class.java))
                }
                return Unit
            }
            11 -> {
                // Only the receiver is used; the argument is ignored.
                var descriptor = target as ClassDescriptor?
                if (descriptor !is ClassDescriptor) {
                    descriptor = null
                }
                if (descriptor != null) {
                    // The lookup runs only for its effect; its result is discarded and this branch
                    // returns null in every case.
                    DescriptorLookup.find(descriptor)
                }
                return null
            }
            12 -> {
                val dialog = o as MusicDialog
                val presenter = target as SlideshowPresenter
                // The dismissal action is attached before the listing starts, so closing the
                // dialog early still reaches the presenter.
                dialog.dialogDidDismissed = SharedAction(presenter, 8)
                // onLoaded receives the outcome of the folder listing whether it succeeds or
                // fails.
                val onLoaded = ScreenAction(5, presenter, dialog)
                val registryEntries = ObjectRegistry.entries
                // The music folder path is resolved relative to the storage root, so every dialog
                // lists the same folder.
                val musicFolder = Utils.storageRoot().c("slideshow/music")
                val source = TaskCompletionSource<Any?>()
                val prefixes = ArrayList<Any?>()
                val items = ArrayList<Any?>()
                val executor = com.google.firebase.storage.m_2.a
                val pageSource = TaskCompletionSource<Any?>()
                // The first listing page completes pageSource. The continuation below is given the
                // folder, the two empty result lists, the executor and source, so the final
                // listing is reported through source and not through pageSource.
                val listTask = ListPageTask(musicFolder, null, pageSource)
                com.google.firebase.storage.m_2.a.execute(listTask)
                pageSource.task.continueWithTask(executor, CombinedHolder(musicFolder, prefixes, items, executor, source, 8))
                val task = source.task
                val callback = ForwardingCallback(2, onLoaded)
                // On success the result reaches onLoaded through a ForwardingCallback. On failure
                // the failure listener is handed onLoaded directly.
                task.addOnSuccessListener(ForwardingSuccessListener(callback, 0)).addOnFailureListener(ForwardingFailureListener(onLoaded, 0))
                return Unit
            }
            13 -> {
                val qualifiers = o as TypeWithQualifiers
                val parts = target as SignatureParts
                // The checks below apply only when the signature parts are covariant and a type is
                // present. A non-Kotlin type then throws IllegalArgumentException, and a raw type
                // returns null so none of its arguments are enhanced.
                val isCovariant = parts.isCovariant
                val type = qualifiers.type
                if (isCovariant && type != null) {
                    if (type !is KotlinType) {
                        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type).append(", ")
                        throw IllegalArgumentException(ReflectionStrings.appendClassName(type.javaClass.kotlin, type.javaClass, builder).toString())
                    }
                    if (type is RawTypeImpl) {
                        return null
                    }
                }
                // A null type, or a type without a constructor, leaves the result null.
                var result: Any? = null
                if (type != null) {
                    // The type is reduced to a simple type. A flexible type uses its lower bound
                    // instead, and asSimpleType is retried with a non-null assertion if that bound
                    // is null.
                    var simpleType = Utils.asSimpleType(type)
                    if (simpleType == null) {
                        val flexibleType = Utils.asFlexibleType(type)
                        if (flexibleType != null) {
                            simpleType = Utils.lowerBound(flexibleType)
                            if (simpleType == null) {
                                simpleType = Utils.asSimpleType(type)!!
                            }
                        } else {
                            simpleType = Utils.asSimpleType(type)!!
                        }
                    }
                    val typeConstructor = Utils.typeConstructor(simpleType)
                    if (typeConstructor != null) {
                        val parameters: Iterable<*> = typeConstructor.parameters
                        if (type !is KotlinType) {
                            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type).append(", ")
                            throw IllegalArgumentException(ReflectionStrings.appendClassName(type.javaClass.kotlin, type.javaClass, builder).toString())
                        }
                        val arguments = type.arguments as Iterable<*>
                        val iterator = parameters.iterator()
                        val iterator1 = arguments.iterator()
                        // The smaller of the two sizes is used only as the list's starting
                        // capacity. The loop itself stops when either iterator runs out.
                        val min = Math.min(IterableExtensions.sizeOrDefault(parameters), IterableExtensions.sizeOrDefault(arguments))
                        val list = ArrayList<Any?>(min)
                        // Type parameters and arguments are paired by position. A type with more
                        // parameters than arguments, or more arguments than parameters, yields
                        // only as many items as the shorter side has.
                        while (iterator.hasNext() && iterator1.hasNext()) {
                            val next = iterator.next()
                            val argument = iterator1.next() as TypeProjection
                            val parameter = next as TypeParameterDescriptor
                            val isStar = Utils.isStarProjection(argument)
                            val defaultQualifiers = qualifiers.qualifiers
                            val item: TypeWithQualifiers
                            // A star projection has no concrete type, so its item carries a null
                            // type with the parent's qualifiers unchanged.
                            if (isStar) {
                                item = TypeWithQualifiers(null, defaultQualifiers, parameter)
                            } else {
                                val argumentType = Utils.projectionType(argument)
                                // For a concrete argument, the parent's default qualifiers are
                                // merged with those read from the argument type's own annotations.
                                // For example, Map<String, *> gives (String, merged, K) and then
                                // (null, defaults, V).
                                val merged = ((parts.context as CombinedHolder).components as JavaComponents).qualifierResolver.extractAndMerge(defaultQualifiers, argumentType.annotations)
                                item = TypeWithQualifiers(argumentType, merged, parameter)
                            }
                            list.add(item)
                        }
                        result = list
                    }
                }
                return result
            }
            14 -> {
                val callable = o as CallableDescriptor
                val parameter = target as ValueParameterDescriptorImpl
                // The parameter at the same index in the given callable is looked up. An index
                // past that callable's parameter list throws.
                return (callable.valueParameters()[parameter.index] as ValueParameterDescriptorImpl).type
            }
            15 -> {
                val view = o as View
                // The pressed view's tag must be an Int that ButtonTypes recognises; otherwise
                // nothing happens.
                val position = view.tag as? Int
                if (position != null) {
                    val button = ButtonTypes.fromTag(position)
                    if (button != null) {
                        val ordinal = button.ordinal
                        val controls = target as PlayerControlsView
                        // Ordinal 1 resumes playback and ordinal 2 pauses it. Any other ordinal,
                        // and any controls without a callback, does nothing.
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                val callback = controls.callback
                                if (callback != null) {
                                    val presenter = callback as SlideshowPresenter
                                    presenter.isPlaying = false
                                    // Passing null removes every pending callback and message on
                                    // the presenter's handler, so no queued slide step runs while
                                    // paused.
                                    presenter.handler.removeCallbacksAndMessages(null)
                                    presenter.mediaPlayer?.pause()
                                    presenter.onPaused()
                                    val dialog = presenter.currentDialog()
                                    if (dialog != null) {
                                        val binding = dialog.binding as MusicListBinding?
                                        val recyclerView = binding?.recyclerView
                                        if (recyclerView != null) {
                                            // The music list's scroll animation pauses along with
                                            // playback, but only when a music dialog with a bound
                                            // list is showing.
                                            presenter.animations.scroller.pause(recyclerView)
                                        }
                                    }
                                }
                            }
                        } else {
                            val callback = controls.callback
                            if (callback != null) {
                                val presenter = callback as SlideshowPresenter
                                presenter.play()
                                // The controls are refreshed after play so they show the new
                                // playing state.
                                presenter.controlsView()?.refreshState()
                                val dialog = presenter.currentDialog()
                                if (dialog != null) {
                                    val binding = dialog.binding as MusicListBinding?
                                    val recyclerView = binding?.recyclerView
                                    if (recyclerView != null) {
                                        // Scrolling resumes only when the music dialog and its
                                        // list are present, mirroring the pause path.
                                        presenter.animations.scroller.resume(recyclerView)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val kotlinClass = o as ReflectKotlinClass
                val loader = target as AnnotationLoader
                // memberAnnotations and propertyConstants are handed to the visitor. defaultValues
                // is never filled here, so the returned container always holds an empty
                // default-value map.
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val defaultValues = HashMap<Any?, Any?>()
                val visitor = MemberVisitor(loader, memberAnnotations, propertyConstants)
                val klass = kotlinClass.klass
                // Every declared method is described by its name and a descriptor built from the
                // desc strings of its parameter types and return type. If desc gives standard JVM
                // descriptors, a method taking a String and returning int reads
                // (Ljava/lang/String;)I.
                for (method in klass.declaredMethods) {
                    val name = SimpleName.identifier(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(ClassDescUtils.desc(parameterType))
                    }
                    val signature = builder.append(")").append(ClassDescUtils.desc(method.returnType)).toString()
                    val methodVisitor = visitor.visitMethod(name, signature)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = AnnotationExtensions.toJavaClass(AnnotationExtensions.annotationClass(annotation))
                        val classId = ClassDescUtils.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        // Method annotations are loaded through the loader of the method visitor's
                        // outer visitor into that method's annotation list. A non-null argument
                        // visitor then receives the annotation's argument values.
                        val argumentVisitor = ((methodVisitor.outer as MemberVisitor).loader as AnnotationLoader).loadAnnotation(classId, source, methodVisitor.annotations as ArrayList<*>)
                        if (argumentVisitor != null) {
                            AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    val length = parameterAnnotations.size
                    // For methods, annotation array slot i maps directly to parameter i.
                    for (i in 0 until length) {
                        for (annotation in parameterAnnotations[i]) {
                            val annotationClass = AnnotationExtensions.toJavaClass(AnnotationExtensions.annotationClass(annotation))
                            val argumentVisitor = methodVisitor.visitParameterAnnotation(i, ClassDescUtils.classId(annotationClass), AnnotationSource(annotation))
                            if (argumentVisitor != null) {
                                AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                for (javaConstructor in klass.declaredConstructors) {
                    // Constructors all share the special constructor name, and their descriptor
                    // always ends in V.
                    val name = SpecialNames.constructorName
                    val builder = StringBuilder("(")
                    for (parameterType in javaConstructor.parameterTypes) {
                        builder.append(ClassDescUtils.desc(parameterType))
                    }
                    val signature = builder.append(")V").toString()
                    val methodVisitor = visitor.visitMethod(name, signature)
                    for (annotation in javaConstructor.declaredAnnotations) {
                        val annotationClass = AnnotationExtensions.toJavaClass(AnnotationExtensions.annotationClass(annotation))
                        val classId = ClassDescUtils.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        val argumentVisitor = ((methodVisitor.outer as MemberVisitor).loader as AnnotationLoader).loadAnnotation(classId, source, methodVisitor.annotations as ArrayList<*>)
                        if (argumentVisitor != null) {
                            AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = javaConstructor.parameterAnnotations
                    // A constructor with no parameter-annotation arrays skips this step, and its
                    // shift is never computed.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Annotations may be missing for leading synthetic parameters.
                        val shift = javaConstructor.parameterTypes.size - parameterAnnotations.size
                        val length = parameterAnnotations.size
                        for (i in 0 until length) {
                            for (annotation in parameterAnnotations[i]) {
                                val annotationClass = AnnotationExtensions.toJavaClass(AnnotationExtensions.annotationClass(annotation))
                                val argumentVisitor = methodVisitor.visitParameterAnnotation(i + shift, ClassDescUtils.classId(annotationClass), AnnotationSource(annotation))
                                if (argumentVisitor != null) {
                                    AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                for (javaField in klass.declaredFields) {
                    val name = SimpleName.identifier(javaField.name)
                    val desc = ClassDescUtils.desc(javaField.type)
                    // A field signature joins the field name and its type descriptor with #.
                    val signature = MemberSignature(name.asString() + "#" + desc)
                    val annotations = ArrayList<Any?>()
                    for (annotation in javaField.declaredAnnotations) {
                        val annotationClass = AnnotationExtensions.toJavaClass(AnnotationExtensions.annotationClass(annotation))
                        val classId = ClassDescUtils.classId(annotationClass)
                        val source = AnnotationSource(annotation)
                        // Field annotations are gathered into a fresh list through the outer
                        // visitor's loader, not through a method visitor.
                        val argumentVisitor = (visitor.loader as AnnotationLoader).loadAnnotation(classId, source, annotations)
                        if (argumentVisitor != null) {
                            AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // Only fields with at least one annotation get an entry under their signature.
                    if (annotations.isNotEmpty()) {
                        (visitor.values as HashMap<Any?, Any?>)[signature] = annotations
                    }
                }
                // The container is built from the three maps as they stand after every member has
                // been visited.
                return AnnotationsContainer(memberAnnotations, propertyConstants, defaultValues)
            }
            17 -> {
                val count = (o as Number).toInt()
                val viewModel = target as ConnectionViewModel
                // The attempt count is shown only while the connection is waiting; calls in any
                // other state change nothing.
                if (viewModel.state == ConnectionState.waiting) {
                    val text = viewModel.app().getString(2131886910) + " (" + count + ")"
                    val progress: Float? = 0.1f
                    // The message pairs the text with a fixed progress of 0.1. postValue lets this
                    // callback run off the main thread.
                    viewModel.status.postValue(StatusMessage(text, progress))
                }
                return Unit
            }
            18 -> {
                val index = (o as Number).toInt()
                // An index outside the array throws JSONException, and an element that is not a
                // JSON object fails the cast.
                return (target as JSONArray).get(index) as JSONObject
            }
            // An element that is the receiver collection itself is rendered as a fixed label, so a
            // collection containing itself does not recurse while being turned into a string.
            19 -> return if (o === target as BaseCollection) "(this Collection)" else o.toString()
            20 -> {
                val row = target as DeviceRowView
                // Only saved contactable devices react. In edit mode the tap reports an edit;
                // otherwise it reports a selection.
                val device = row.device as? SavedContactableDevice
                if (device != null) {
                    if (row.isEditing) {
                        row.callback?.onEditDevice(row, device)
                    } else {
                        row.callback?.onSelectDevice(row, device)
                    }
                }
                return Unit
            }
            21 -> {
                val text = o as String?
                if (text != null) {
                    val helper = target as SpeechHelper
                    // The text is delivered before the session is torn down, so the result
                    // callback still sees the live session.
                    helper.onResult?.invoke(text)
                    val session = helper.session
                    if (session != null) {
                        session.stop()
                        session.engine?.removeListener(session)
                        session.handler.removeCallbacksAndMessages(null)
                        session.isListening = false
                        session.engine = null
                        // The session is stopped, its listener and pending handler work are
                        // removed, and its timeout job is cancelled. Its engine reference is then
                        // cleared so it cannot be reused.
                        session.timeoutJob?.cancel(null)
                        session.handler.removeCallbacksAndMessages(null)
                        session.isListening = false
                        session.engine = null
                        session.timeoutJob?.cancel(null)
                        session.timeoutJob?.cancel(null)
                    }
                    // Clearing both references means a registered result callback receives at most
                    // one result.
                    helper.session = null
                    helper.onResult = null
                }
                return Unit
            }
            22 -> {
                val banner = target as ConnectionBanner
                // The banner's state ordinal picks the action. Ordinal 0 only prints a message, 1
                // starts a connection attempt, 2 opens the device list, and any other ordinal does
                // nothing.
                val ordinal = ConnectionBanner.stateOf(banner).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val callback = banner.callback
                            if (callback != null) {
                                ((callback as ActivityCallback).owner as SmartOnlineContainerActivity).showDeviceList()
                            }
                        }
                    } else {
                        val callback = banner.callback
                        if (callback != null) {
                            val activity = (callback as ActivityCallback).owner as SmartOnlineContainerActivity
                            // The connection attempt is started from the owning activity and
                            // passes true as its second argument.
                            activity.connectionManager().connect(activity, true)
                        }
                    }
                } else {
                    println("Doing nothing...")
                }
                return Unit
            }
            23 -> {
                val view = o as View
                val panel = target as KeyboardPanel
                // The command needs a host screen, and is sent only while the input field holds
                // non-empty text.
                val screen = androidx.recyclerview.widget.a.a(panel)
                if (screen != null) {
                    val text = panel.binding?.inputText?.text
                    if (text != null && text != "") {
                        val key = view.tag as? String
                        if (key != null) {
                            // The command text comes from the pressed key's tag, not from the
                            // input field. A key without a String tag sends nothing.
                            screen.sendCommand(TextCommand(key, 0), ClickFeedback.NORMAL_BUTTON, null)
                        }
                    }
                }
                return Unit
            }
            24 -> {
                (target as ItemCollector).add(o!!)
                return Unit
            }
            25 -> {
                (target as InfoDialog).dismiss(true)
                return Unit
            }
            26 -> {
                (target as TipsDialog).dismiss(true)
                return Unit
            }
            27 -> {
                val fragment = target as GuideFragment
                val context = fragment.context
                // The guide is shown only when the fragment has a context and a binding and the
                // guide service returns data; if any of these is missing, nothing changes.
                if (context != null) {
                    val binding = fragment.binding
                    if (binding != null) {
                        val guideService = App.appService as? GuideService
                        val guide = guideService?.guideData()
                        if (guide != null) {
                            val presentationView = PresentationView(context)
                            presentationView.tag = "TorroLiaView"
                            // The presentation view fills its container, since -1 is the
                            // match-parent size in both directions.
                            presentationView.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                            binding.container.addView(presentationView)
                            val slides = guide.slides()
                            val presenter = fragment.presenter
                            // The presenter's view is set here, before it is read back a few lines
                            // below to find the host screen.
                            presenter.view = fragment
                            val currentBinding = fragment.binding
                            if (currentBinding != null) {
                                val layoutParams = currentBinding.container.layoutParams
                                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                            }
                            val color = ContextCompat.getColor(context, 2131099806)
                            val color1 = ContextCompat.getColor(context, 2131099764)
                            val color2 = ContextCompat.getColor(context, 2131099784)
                            val color3 = ContextCompat.getColor(context, 2131100609)
                            val guideView = presenter.view
                            if (guideView != null) {
                                val screen = androidx.recyclerview.widget.a.a(guideView as GuideFragment)
                                var topBar: TopBarView? = null
                                if (screen != null) {
                                    topBar = (screen as MainScreenActivity).binding().topBar as TopBarView?
                                }
                                if (topBar != null) {
                                    // The top bar is animated into view over 100 ms.
                                    // ShowGuideAction then gets the four colours, the slides and
                                    // the presentation view. With no host screen or no top bar,
                                    // the guide view stays added but the action never runs.
                                    topBar.animateVisibility(true, 100L, ShowGuideAction(presenter, color1, color2, color3, slides, presentationView, color))
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Every id outside 0 to 27, such as 28, lands here. The done callback runs before
                // the picker is hidden.
                val picker = target as PickerView
                picker.userOnDoneClick?.invoke(picker)
                picker.hide()
                return Unit
            }
        }
    }
}
