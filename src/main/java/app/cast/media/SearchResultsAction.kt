/*
 * Dispatches one single-argument callback to unrelated jobs chosen by caseIndex. The jobs are
 * starting a device scan, resolving Kotlin and Java classes, members and enum entries by Name,
 * choosing type qualifiers, building and refreshing a mini player view, filling a track list from
 * storage results, filling and showing top-strip items, and launching coroutine blocks after
 * device or service events. Each case casts receiver, capturedArg and the incoming value to the
 * types it expects, so the creator must pair the index with matching objects or the casts throw
 * ClassCastException. State passes between cases only through the objects handed in and static
 * holders such as Utils.deviceAddress.
 */
package app.cast.media

import actions.ViewAction
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import annotations.AnnotationDescriptor
import apps.InstalledApp
import binaryclass.ReflectKotlinClass
import builtins.BuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import classloading.ClassLoading
import classlookup.FinderResult
import classreader.KotlinClassReader
import com.android.volley.toolbox.Volley
import com.bumptech.glide.AppStorage
import com.google.firebase.storage.StorageReference
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.adapters.smart.connect.types.samsung.sockets.shared.SamsungMissingAppException
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.addtomodulesssss.views.RoundImageView
import com.bravovik.remoteforsamsung.topstrip.top.TopStripView
import app.connection3.RemoteViewModel as ConnectionAdapter
import connection.MissingAppBlock
import app.remote.core.RemoteCore as TopStripController
import databinding.LayoutMiniPlayerBinding
import databinding.TouchPadBinding
import app.databinding.CustomChoiceListDialogBinding as TracksDialogBinding
import deserialization.DeserializationComponents
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import descriptors.EnumEntryClassFactory
import descriptors.MemberDescriptor
import descriptorutils.DescriptorUtils
import devices.DeviceActionBlock
import devicerows.DeviceRowView
import ui.dialog.choice.CustomChoiceListDialogView as TracksDialog
import enhancement.TypeEnhancementInfo
import enumentries.EnumEntriesHolder
import extensions.ViewExtensions
import handlerdispatch.HandlerDispatcher
import header.HeaderKind
import H5.PreviewFragment as PlayerActivityHost
import H5.SeekBarListener as SeekListener
import javacontext.ResolverContext
import javaresolve.JavaResolverComponents
import javascope.ClassRequest
import javascope.FoundResult
import javascope.LazyClassMemberScope
import javascope.LazyJavaAnnotation
import javascope.LazyJavaClass
import javascope.LazyPackageScope
import javascope.MemberScopeLambda
import javascope.NotFoundResult
import javascope.SyntheticResult
import loaders.AnnotationsLoader
import lookup.ClassLookupResult
import metadata.MetadataVersion
import app.timer.TimeView as MiniPlayerView
import model.ClassDescriptor
import model.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import app.upnp.soap.AvTransportClient as RequestClient
import picker.StripItemsPickerView
import app.player.PlayerController as TrackPlayer
import protos.EnumEntryProto
import qualifiers.AnnotationArgs
import qualifiers.ApplicabilityType
import reflectjava.JavaClassIds
import reflectjava.JavaEnumField
import reflectjava.ReflectJavaClass
import app.connection3.RemoteViewModel as RemoteHolder
import scan.AddressFoundBlock
import app.connectivity.ConnectivityMonitor as DeviceScanner
import servicemodel.RemoteService
import services.OnServiceBlock
import services.ServiceConnector
import app.socket.SocketConnector as SocketClient
import app.connectivity.ConnectionStatus as ScanState
import storage.LazyValue
import storage.LockBasedStorage
import stripanim.ShowPickerTask
import stripitems.AppOrigin
import stripitems.AppStripItem
import app.topstrip.ui.PlaceholderStripItem as EmptyStripItem
import app.topstrip.ui.StripItem
import stripitems.StripItemType
import synthetic.SyntheticPartsProvider
import tasks.PostedTask
import app.touch.TouchListener as PressTouchListener
import touchpad.ApplyItemsBlock
import touchpad.LoadItemsBlock
import touchpad.TouchPadFragment
import app.slideshow2.SlideshowMusicTrack as Track
import typequalifiers.IndexedQualifiers
import typequalifiers.JavaTypeQualifiers
import typequalifiers.TypeAndDefaultQualifiers
import types.SimpleTypeImpl
import utils.Utils
import app.samsung.secured.SecuredConnection as WebSocketClient
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// One-argument callback; caseIndex selects the behaviour, receiver and capturedArg are its captured values.
class SearchResultsAction(
    val caseIndex: Int,
    val receiver: Any?,
    val capturedArg: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Picks a branch by caseIndex. Action cases return Unit. Lookup cases return a list, a
     * descriptor, qualifiers or a Boolean, or null when nothing matches. Any index outside 0..18
     * falls to the last branch.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // With no session the case does nothing and returns Unit.
                val scanner = CastFragment.getSession()
                if (scanner != null) {
                    val context = capturedArg as Context
                    // Clears isStopped before a new search; case 15 restarts a scan only while
                    // that flag is false.
                    scanner.isStopped = false
                    val requests = scanner.holder as RequestClient
                    // The Volley queue is created on the first run and reused on later runs.
                    if (requests.queue == null) {
                        requests.queue = Volley.newRequestQueue(context)
                    }
                    // SEARCHING is posted first. postValue hands values to the main thread, and
                    // two posts made before delivery can reach observers as the last value only,
                    // SUCCESS.
                    val state = scanner.source as MutableLiveData<Any?>
                    state.postValue(ScanState.SEARCHING)
                    // An address already stored skips scanning entirely; case 15 stores that
                    // address when a scan reports one.
                    if (Utils.deviceAddress != null) {
                        state.postValue(ScanState.SUCCESS)
                    } else {
                        scanner.startScan(context)
                    }
                }
                return Unit
            }
            1 -> {
                // value is the name being looked up. If it equals the member's own name, the
                // member alone is returned; otherwise functions of that name are gathered from the
                // scope.
                val accessorName = value as Name
                val member = receiver as MemberDescriptor
                return if (member.name == accessorName) {
                    listOf(member)
                } else {
                    val scope = capturedArg as LazyClassMemberScope
                    val declared = LazyClassMemberScope.declaredFunctionsNamed(scope, accessorName)
                    // Inherited functions come first in the combined list and declared ones
                    // follow.
                    LazyClassMemberScope.inheritedFunctionsNamed(scope, accessorName) + declared
                }
            }
            2 -> {
                // Resolves a nested classifier by name from three sources in order: a real nested
                // class loaded by reflection, a class made by the synthetic parts provider, then
                // an enum entry. Returns null when none matches.
                val name = value as Name
                val scope = receiver as LazyClassMemberScope
                val isNested = (scope.nestedClassNames.invoke() as Set<Name>).contains(name)
                val context = capturedArg as ResolverContext
                val owner = scope.ownerDescriptor
                var result: Any? = null
                if (isNested) {
                    val finder = (context.components as JavaResolverComponents).reflectClassFinder
                    // getClassId is asserted non-null, so an owner without a class id throws here.
                    val nestedId = DescriptorUtils.getClassId(owner)!!.createNestedClassId(name)
                    val packageFqName = nestedId.packageFqName
                    // Builds the JVM binary name, with nested segments joined by '$'. Example:
                    // package a.b and relative name Outer.Inner give a.b.Outer$Inner; in the root
                    // package the result is just Outer$Inner.
                    val relativeName = nestedId.relativeClassName.asString().replace('.', '$')
                    val className =
                        if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName else relativeName
                    // A null result from tryLoadClass means the loader has no such class, and
                    // result stays null.
                    val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                    val javaClass = if (loaded != null) ReflectJavaClass(loaded) else null
                    if (javaClass != null) {
                        result = LazyJavaClass(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<Name>).contains(name)) {
                    // The provider appends descriptors into the list. Zero entries means no match,
                    // one is the result, and more than one throws.
                    val generated = buildList<ClassDescriptor> {
                        ((context.components as JavaResolverComponents).syntheticParts as SyntheticPartsProvider)
                            .generateNestedClass(context, owner, name, this)
                    }
                    when (generated.size) {
                        0 -> {}
                        1 -> result = generated.single()
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // Enum entries are found by name in the entry index; a name absent from it
                    // leaves result null.
                    val field = (scope.enumEntryIndex.invoke() as Map<Name, JavaEnumField>)[name]
                    if (field != null) {
                        val storageManager = (context.components as JavaResolverComponents).storageManager
                        // The names computation is wrapped in a LazyValue over the resolver's
                        // lock-based storage manager and handed to the entry factory.
                        val computeNames = MemberScopeLambda(scope, 2)
                        val lazyValue = LazyValue(storageManager as LockBasedStorage, computeNames)
                        val components = context.components as JavaResolverComponents
                        // The entry's annotations and source element are both derived from the
                        // Java enum field.
                        result = EnumEntryClassFactory.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            Utils.resolveAnnotations(context, field),
                            components.sourceElementFactory.source(field)
                        )
                    }
                }
                return result
            }
            3 -> {
                // Resolves a top-level class of a package. It tries Kotlin binary metadata first
                // and falls back to a Java class loaded by reflection.
                val request = value as ClassRequest
                val packageScope = receiver as LazyPackageScope
                val classId = ClassId(packageScope.ownerFragment.fqName, request.name)
                val context = capturedArg as ResolverContext
                val packageContext = packageScope.context
                // javaClass is a var because the fallback below may fill it when the request
                // carried none.
                var javaClass = request.javaClass
                // If the request carries a Java class, loading goes by that class's fq name;
                // otherwise the Kotlin finder searches by classId.
                val finderResult: FinderResult?
                if (javaClass != null) {
                    val kotlinFinder = (context.components as JavaResolverComponents).kotlinClassFinder
                    val loaded = ClassLoading.tryLoadClass(
                        kotlinFinder.classLoader as ClassLoader,
                        javaClass.fqName.asString()
                    )
                    finderResult = if (loaded != null) {
                        val binaryClass = KotlinClassReader.create(loaded)
                        // A loaded class that yields no Kotlin binary class gives no finder
                        // result.
                        if (binaryClass != null) FinderResult(binaryClass, 21) else null
                    } else {
                        null
                    }
                } else {
                    finderResult = (context.components as JavaResolverComponents).kotlinClassFinder
                        .findKotlinClass(classId, MetadataVersion.INSTANCE)
                }
                // A non-null finder result must hold a ReflectKotlinClass, or the cast throws.
                val kotlinClass = finderResult?.kotlinClass as ReflectKotlinClass?
                val binaryClassId = if (kotlinClass != null) JavaClassIds.classIdOf(kotlinClass.klass) else null
                var result: Any? = null
                // Continues only when there is no binary class, or when the binary class is
                // top-level and not local. Example: relative name Outer.Inner has parent Outer,
                // which is not root, so null is returned; Outer has a root parent and goes on.
                if (binaryClassId == null ||
                    binaryClassId.relativeClassName.parent().isRoot() && !binaryClassId.isLocal
                ) {
                    var lookup: ClassLookupResult = NotFoundResult
                    if (kotlinClass != null) {
                        // Only CLASS-kind headers are deserialized. Any other header kind marks
                        // the lookup synthetic, which returns null without the Java fallback.
                        if (kotlinClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val resolver = (packageContext.components as JavaResolverComponents).deserializedResolver
                            val classData = resolver.readClassData(kotlinClass)
                            // Missing class data or a null deserialization result keeps
                            // NotFoundResult, which lets the Java fallback run.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components.classDeserializer
                                    .deserializeClass(JavaClassIds.classIdOf(kotlinClass.klass), classData)
                            }
                            if (descriptor != null) {
                                lookup = FoundResult(descriptor)
                            }
                        } else {
                            lookup = SyntheticResult
                        }
                    }
                    when (lookup) {
                        is FoundResult -> result = lookup.descriptor
                        is SyntheticResult -> {}
                        is NotFoundResult -> {
                            // Reflection loading happens only when the request had no Java class;
                            // the name is built the same way as in case 2.
                            if (javaClass == null) {
                                val finder = (context.components as JavaResolverComponents).reflectClassFinder
                                val packageFqName = classId.packageFqName
                                val relativeName = classId.relativeClassName.asString().replace('.', '$')
                                val className = if (!packageFqName.isRoot()) {
                                    packageFqName.asString() + "." + relativeName
                                } else {
                                    relativeName
                                }
                                val loaded = ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                                javaClass = if (loaded != null) ReflectJavaClass(loaded) else null
                            }
                            val classFqName = javaClass?.fqName
                            // Only a class whose parent fq name equals this package fragment's
                            // name is wrapped. A root fq name or a class from another package
                            // yields null.
                            if (javaClass != null && classFqName != null && !classFqName.isRoot()) {
                                val fragment = packageScope.ownerFragment
                                if (classFqName.parent() == fragment.fqName) {
                                    result = LazyJavaClass(context, fragment, javaClass, null)
                                }
                            }
                        }
                    }
                }
                return result
            }
            4 -> {
                // The service connection body is launched only while the scope is active; a
                // cancelled scope drops the service.
                val service = value as RemoteService
                val scope = receiver as CoroutineScope
                if (scope.isActive) {
                    // the block object is a prebuilt coroutine body
                    scope.launch(
                        block = OnServiceBlock(capturedArg as ServiceConnector, service, null)
                            as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            5 -> {
                // value is a Result holding storage references. Success turns them into tracks;
                // failure shows an error message in the dialog.
                val result = value as Result<List<StorageReference>>
                val error = result.exceptionOrNull()
                val dlg = capturedArg as TracksDialog
                if (error == null) {
                    val tracks = ArrayList<Track>()
                    for (ref in result.getOrThrow()) {
                        val file = File(ref.path)
                        // Example: path music/calm_rain.mp3 gives name calm_rain, extension mp3,
                        // and a display name built by capitalizeWords from "calm rain". A file
                        // name without a dot gets an empty extension.
                        val name = file.nameWithoutExtension
                        val extension = file.name.substringAfterLast('.', "")
                        val displayName = ViewExtensions.capitalizeWords(name.replace("_", " "))
                        val fileName = file.name
                        tracks.add(Track().apply {
                            this.displayName = displayName
                            this.fileName = fileName
                            this.extension = extension
                        })
                    }
                    val adapter = (receiver as TrackPlayer).controller.adapter
                    // New tracks are placed first. distinctBy keeps the first occurrence, so a new
                    // track replaces an existing one with the same display name.
                    val merged = tracks + adapter.items
                    adapter.items = ArrayList(merged.distinctBy { it.displayName })
                    // The whole item list is replaced, so a full data-set change is notified.
                    adapter.notifyDataSetChanged()
                    Utils.fadeIn(15, 0L, (dlg.binding as TracksDialogBinding).itemsRv, null)
                    dlg.showMessage(
                        false,
                        dlg.context.getString(R.string.youAreUsingPicsFolder),
                        R.drawable.ic_folder_rounded,
                        R.color.blue_400m
                    )
                } else {
                    // A Throwable that is not an Exception is swapped for a generic Exception that
                    // carries the fallback text.
                    val exception = error as? Exception ?: Exception(
                        dlg.context.getString(R.string.errorDoingSomething)
                    )
                    var message: String = dlg.context.getString(R.string.errorDoingSomething)
                    val localizedMessage = exception.localizedMessage
                    if (localizedMessage != null) {
                        message = localizedMessage
                    }
                    // Cuts everything up to the first colon plus one more character. Example:
                    // "StorageException: Object not found" becomes "Object not found".
                    if (message.contains(":")) {
                        message = message.substring(message.indexOf(":") + 2)
                    }
                    dlg.showMessage(false, message, R.drawable.ic_error, R.color.red)
                }
                return Unit
            }
            6 -> {
                // value is the track length in seconds. A mini player is built only when
                // currentMiniPlayer() returns null; otherwise the existing one is reused.
                val totalSeconds = (value as Number).toInt()
                val player = receiver as TrackPlayer
                val track = capturedArg as Track
                val miniPlayer: MiniPlayerView
                if (player.currentMiniPlayer() == null) {
                    val host = player.host
                    val container = if (host != null) (host as PlayerActivityHost).binding?.container else null
                    // Without a host container there is nowhere to attach the view, so only the
                    // controls are synced.
                    if (container == null) {
                        player.syncControls()
                        return Unit
                    }
                    miniPlayer = MiniPlayerView(container.context)
                    val root = View.inflate(miniPlayer.context, R.layout.layout_mini_player, miniPlayer)
                    // Binds the inflated layout by hand. Each required child is looked up in turn
                    // while missingId holds the id being checked, so the exception names the first
                    // view that is absent.
                    val binding: LayoutMiniPlayerBinding = run {
                        var missingId = R.id.beep
                        val beep = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.beep)
                        if (beep != null) {
                            missingId = R.id.endIcon
                            val endIcon = ViewBindings.findChildViewById<RoundImageView>(root, R.id.endIcon)
                            if (endIcon != null) {
                                missingId = R.id.endTitle
                                val endTitle = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.endTitle)
                                if (endTitle != null) {
                                    missingId = R.id.pip
                                    val pip = ViewBindings.findChildViewById<AppCompatSeekBar>(root, R.id.pip)
                                    if (pip != null) {
                                        missingId = R.id.progress
                                        val progress =
                                            ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.progress)
                                        if (progress != null) {
                                            return@run LayoutMiniPlayerBinding(
                                                root as ConstraintLayout,
                                                beep,
                                                endIcon,
                                                endTitle,
                                                pip,
                                                progress
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the lookups above returned null.
                        throw NullPointerException(
                            "Missing required view with ID: " + root.resources.getResourceName(missingId)
                        )
                    }
                    miniPlayer.binding = binding
                    val touchListener = PressTouchListener(ViewAction(miniPlayer, 15), 0.0f, 6)
                    miniPlayer.tag = 99123
                    miniPlayer.layoutParams = ConstraintLayout.LayoutParams(-1, 250)
                    miniPlayer.binding.pip.setOnSeekBarChangeListener(SeekListener(miniPlayer, 1))
                    miniPlayer.binding.endIcon.setOnTouchListener(touchListener)
                    miniPlayer.setCallback(player)
                    // The view starts fully transparent and is faded in once it is attached and
                    // constrained.
                    miniPlayer.alpha = 0.0f
                    container.addView(miniPlayer)
                    // The view's bottom is constrained to the parent's bottom with the
                    // pipPlayerHeight dimension as margin, and its start and end are then pinned.
                    val bottomMargin = miniPlayer.resources.getDimensionPixelSize(R.dimen.pipPlayerHeight)
                    ViewExtensions.constrain(
                        miniPlayer,
                        ConstraintSet.BOTTOM,
                        miniPlayer.parent as View,
                        ConstraintSet.BOTTOM,
                        bottomMargin
                    )
                    ViewExtensions.pinStart(miniPlayer)
                    ViewExtensions.pinEnd(miniPlayer)
                    Utils.fadeIn(15, 0L, miniPlayer, null)
                    // PostedTask is queued on the view with post, so it runs after this call
                    // returns rather than inline.
                    miniPlayer.post(PostedTask(7, player, miniPlayer))
                } else {
                    miniPlayer = player.currentMiniPlayer()!!
                }
                // A reused player that was faded out or GONE is faded in again; a freshly built
                // one already had fadeIn called above.
                if (miniPlayer.alpha == 0.0f || miniPlayer.visibility == View.GONE) {
                    Utils.fadeIn(15, 0L, miniPlayer, null)
                }
                // Runs for both new and reused players: set the total length, refresh the time
                // text, show the title, and reset the seek bar to 0.
                miniPlayer.setTotalSeconds(totalSeconds)
                miniPlayer.refreshTime()
                miniPlayer.binding.progress.text = track.displayName
                miniPlayer.binding.pip.progress = 0
                player.syncControls()
                return Unit
            }
            7 -> {
                // Returns qualifiers for a type index: an explicit map entry wins, then the
                // positional array, else NONE. Example: with no map entry and an array of 3, index
                // 2 returns the third element, and index 3 or -1 returns NONE.
                val index = (value as Number).toInt()
                // receiver may be null, which skips the map lookup.
                val indexed = receiver as IndexedQualifiers?
                val mapped = indexed?.map?.get(index) as JavaTypeQualifiers?
                if (mapped != null) {
                    return mapped
                }
                if (index >= 0) {
                    val qualifiers = capturedArg as Array<JavaTypeQualifiers>
                    if (index <= qualifiers.size - 1) {
                        return qualifiers[index]
                    }
                }
                return JavaTypeQualifiers.NONE
            }
            8 -> {
                // Decides whether an annotation applies to the type itself. It is true for
                // type-use Java annotations, and for Java annotations in a type-parameter-bounds
                // context.
                val qualifierType = (capturedArg as TypeAndDefaultQualifiers).type
                val info = receiver as TypeEnhancementInfo
                val annotation = value as AnnotationDescriptor
                if (annotation is LazyJavaAnnotation) {
                    if (annotation.isTypeUseAnnotation) {
                        return true
                    }
                    if (info.applicability as ApplicabilityType == ApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // For primitive array types the annotation's Target argument decides: true only if
                // one of its entry names is TYPE. A missing or empty target list falls through to
                // false.
                if (qualifierType != null) {
                    val classifier = (qualifierType as SimpleTypeImpl).typeConstructor().declarationDescriptor()
                    if (classifier != null && BuiltIns.primitiveArrayType(classifier) != null) {
                        val targetArgument = AnnotationArgs.findArgument(annotation, StandardNames.FqNames.target)
                        if (targetArgument != null) {
                            val targetNames = AnnotationArgs.enumEntryNames(targetArgument, false)
                            if (targetNames.isNotEmpty()) {
                                return targetNames.any { it == "TYPE" }
                            }
                        }
                    }
                }
                return false
            }
            9 -> {
                // Acts only for a saved contactable device whose row sits in a ConstraintLayout;
                // other rows, or a null scope, do nothing.
                val row = receiver as DeviceRowView
                val device = row.device as? SavedContactableDevice
                if (device != null) {
                    val layout = row.parent as? ConstraintLayout
                    if (layout != null) {
                        val scope = row.scope
                        scope?.launch(
                            Dispatchers.Main,
                            block = DeviceActionBlock(layout, device, row, capturedArg as Context, null)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            10 -> {
                // value is the map of available items. The picker is built only when both the
                // strip container and the strip's context exist.
                val bankItems = value as HashMap<*, *>
                val binding = (receiver as TouchPadFragment).binding
                val container: View? = binding?.topStripContainer as ConstraintLayout?
                if (container != null) {
                    val topStrip: View? = binding?.topStrip as TopStripView?
                    val context = topStrip?.context
                    if (context != null) {
                        val picker = StripItemsPickerView(context)
                        val controller = capturedArg as TopStripController
                        // The controller keeps a reference to the picker and serves as its
                        // callback, collection delegate and, through DelegatingAction, its close
                        // listener.
                        controller.pickerView = picker
                        picker.callback = controller
                        picker.collectionDelegate = controller
                        // Items saved earlier under this key are passed together with the
                        // available items to the show task.
                        val savedItems = AppStorage.instance().readItems("touch_pad_top_strip_items")
                        picker.closeListener = DelegatingAction(controller, 11)
                        // The picker stays invisible while its container is shown and raised.
                        // ShowPickerTask then runs later through the container's post.
                        picker.visibility = View.INVISIBLE
                        container.visibility = View.VISIBLE
                        container.bringToFront()
                        container.post(ShowPickerTask(picker, container, bankItems, savedItems, 1))
                    }
                }
                return Unit
            }
            11 -> {
                // Fills the strip with count slots: slot i gets the item stored under key i, or a
                // placeholder. Example: count 4 with keys {0, 2} gives item, placeholder, item,
                // placeholder.
                val count = (value as Number).toInt()
                val view = receiver as TopStripView
                view.maxStripItems = count
                TopStripView.resetSlots(view, count)
                for (i in 0 until count) {
                    val items = capturedArg as HashMap<Int, StripItem>
                    if (items.containsKey(i)) {
                        val item = items[i]!!
                        val listAdapter = view.listAdapter
                        // Items are appended after resetSlots, and each notification targets the
                        // new last index.
                        listAdapter.items.add(item)
                        listAdapter.notifyItemChanged(listAdapter.items.size - 1)
                    } else {
                        val listAdapter = view.listAdapter
                        listAdapter.items.add(EmptyStripItem())
                        listAdapter.notifyItemChanged(listAdapter.items.size - 1)
                    }
                }
                val binding = view.binding
                (binding.itemsRV as RecyclerView).alpha = 0.0f
                Utils.fadeIn(15, 0L, binding.itemsRV as RecyclerView, null)
                return Unit
            }
            12 -> {
                // Items are applied on the main thread inside the fragment's lifecycleScope, which
                // is cancelled when that lifecycle is destroyed.
                val items = value as HashMap<*, *>
                (receiver as TouchPadFragment).lifecycleScope.launch(
                    Dispatchers.Main,
                    block = ApplyItemsBlock(capturedArg as SearchResultsAction, items, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            13 -> {
                val items = value as HashMap<*, *>
                val fragment = receiver as TouchPadFragment
                fragment.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = LoadItemsBlock(fragment, capturedArg as TouchPadBinding, items, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // itemsLoaded becomes true right after the launch, before LoadItemsBlock has run.
                fragment.itemsLoaded = true
                return Unit
            }
            14 -> {
                // Builds an enum entry class for a deserialized class when the name has an entry
                // proto; otherwise returns null. Annotations come from that proto through
                // AnnotationsLoader.
                val name = value as Name
                val holder = receiver as EnumEntriesHolder
                val proto = (holder.entryProtos as LinkedHashMap<Name, EnumEntryProto>)[name]
                var result: Any? = null
                if (proto != null) {
                    val owner = capturedArg as DeserializedClass
                    result = EnumEntryClassFactory.create(
                        (owner.context.components as DeserializationComponents).storageManager,
                        owner,
                        name,
                        holder.entryNames as LazyValue,
                        DeserializedAnnotations(
                            (owner.context.components as DeserializationComponents).storageManager,
                            AnnotationsLoader(10, owner, proto)
                        ),
                        SourceElement.NO_SOURCE
                    )
                }
                return result
            }
            15 -> {
                // A null address means the scan found nothing, and a scan restarts unless
                // isStopped is set. A found address is stored in Utils.deviceAddress, which case 0
                // checks, and AddressFoundBlock then runs on the main thread.
                val address = value as String?
                val scanner = receiver as DeviceScanner
                if (address == null) {
                    if (!scanner.isStopped) {
                        scanner.startScan(capturedArg as Context)
                    }
                } else {
                    Utils.deviceAddress = address
                    val scope = (scanner.remote as RemoteHolder).scope
                    scope?.launch(
                        Dispatchers.Main,
                        block = AddressFoundBlock(scanner, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            16 -> {
                // Each installed app with an id becomes an app strip item, with underscores
                // replaced by spaces; apps without an id are skipped. The continuation in
                // capturedArg is called with the map even when apps is null.
                val apps = value as ArrayList<InstalledApp>?
                val items = receiver as HashMap<*, *>
                if (apps != null) {
                    for (app in apps) {
                        val appId = app.appId ?: continue
                        val name = app.name.replace("_", " ")
                        Utils.putItem(items, StripItemType.app, AppStripItem(AppOrigin.INSTALLED, name, appId))
                    }
                }
                (capturedArg as (Any?) -> Any?).invoke(items)
                return Unit
            }
            17 -> {
                // Only a missing-app exception launches MissingAppBlock on the main thread, and
                // only when the manager, adapter and scope all exist. The continuation is called
                // with null for every value.
                if (value is SamsungMissingAppException) {
                    val manager = (receiver as SocketClient).manager
                    if (manager != null) {
                        val adapter = manager.adapter
                        if (adapter != null) {
                            val scope = adapter.scope
                            scope?.launch(
                                Dispatchers.Main,
                                block = MissingAppBlock(manager, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                (capturedArg as (Any?) -> Any?).invoke(null)
                return Unit
            }
            18 -> {
                // Same handling as case 17, but for a secured connection receiver.
                if (value is SamsungMissingAppException) {
                    val manager = (receiver as WebSocketClient).manager
                    if (manager != null) {
                        val adapter = manager.adapter
                        if (adapter != null) {
                            val scope = adapter.scope
                            scope?.launch(
                                Dispatchers.Main,
                                block = MissingAppBlock(manager, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                }
                (capturedArg as (Any?) -> Any?).invoke(null)
                return Unit
            }
            else -> {
                (receiver as HandlerDispatcher).handler.removeCallbacks(capturedArg as Runnable)
                // For any other index, the captured Runnable has been removed from the
                // dispatcher's handler, so its pending posts will not run.
                return Unit
            }
        }
    }
}
