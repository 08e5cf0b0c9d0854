/*
 * Packs many unrelated short tasks into one Runnable. The opcode given at construction selects a
 * branch in run(), and that branch casts target and argument to the types it expects before acting
 * on them. The branches handle several kinds of work: passing on work cancellation, removing
 * listeners, strict-mode violations, view animation and layout in activities and fragments,
 * credential and reachability changes in a sync engine, local view reference bookkeeping, stream
 * callbacks and semaphore-guarded wrapped runnables. Instances share no state, and the three
 * fields are fixed, so an instance takes the same branch every time it runs. A mismatched opcode
 * and argument type shows up only at run time, as a ClassCastException.
 */
package androidx.room

import android.app.job.JobParameters
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.reflect2.ViewAnimations
import arrays.ArrayUtils
import auth.User
import callbacks.StreamCallback
import client.SyncHost
import collection.PersistentSortedSet
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.bravovik.remoteforsamsung.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforsamsung.learnmore.LearnMoreActivityNew
import com.bravovik.remoteforsamsung.topbar.TopBarView
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.e_2
import constraints.ViewConstraints
import core.SyncEngine
import databinding.FragmentRemoteControlBinding as OverlayBinding
import databinding.PanelBinding
import errors.ErrorCode
import executors.MediaStream
import executors.PermitHolder
import executors.StreamLease
import app.cast.host.CastHost as ChildFragment
import futures.ResultFuture
import headers.HeaderBlock
import headers.HeaderField
import headers.StreamStatus
import iteration.KeyIterator
import lifecycle.ListenerTracker
import local.KeyReference
import local.LocalStore
import local.StartupTask
import local.TargetData
import local.ViewChanges
import app.ads2.MainActivity
import model.DocumentKey
import mutation.Mutation
import mutation.MutationBatch
import app.remote4.RemoteControlFragment as OverlayToastView
import panel.PanelController
import remote.HeaderWhitelist
import remote.NetworkReachability
import remote.RemoteStore
import remote.RemoteStream
import remote.StreamState
import tasks.CallbackRegistry
import util.Ordinals
import views.YouTubePlayerView
import youtube.YouTubeHost
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.synchronized

/**
 * A [Runnable] that performs one of several small tasks, picked by [opcode],
 * on the [target] and [argument] it was created with.
 */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Takes the same three values in reverse order (argument, target, opcode) and forwards them to
     * the primary constructor, so callers must keep this order; target is typed Runnable here but
     * stored as Any?.
     */
    constructor(argument: Any?, target: Runnable?, opcode: Int) : this(opcode, target, argument)

    /**
     * Casts to generic types such as ConstraintListener<Any?>, List<ViewChanges> and
     * TaskCompletionSource<Any?> can't be checked at run time, so a wrong element type fails only
     * where the element is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // No branch checks a type before casting, so a mismatched target or argument throws from
        // run(); any opcode outside 0..28 falls to the else branch, which treats target as a
        // PanelController.
        when (opcode) {
            // Delegates to the wrapped Runnable on whatever thread runs this one.
            0 -> (target as Runnable).run()
            // If the worker wrapper's future was cancelled, the argument future is also cancelled,
            // with interruption allowed (true); otherwise nothing happens.
            1 -> if ((target as WorkerWrapper).future.isCancelled) (argument as ResultFuture).cancel(true)
            2 -> argument as StartStopToken
            // Gives every listener in the list the tracker's current state, in list order, reading
            // state again for each listener; an empty list does nothing.
            3 -> (target as List<*>).forEach { (it as ConstraintListener<Any?>).onConstraintChanged((argument as ConstraintTracker<*>).state) }
            // Same cancellation hand-off as opcode 1, keyed on the foreground runnable's future.
            4 -> if ((target as WorkForegroundRunnable).future.isCancelled) (argument as SettableFuture<*>).cancel(true)
            5 -> {
                val callbackRegistry = target as CallbackRegistry
                val listener = argument
                J_2.i(listener)
                // The removals from callbacks, pending and ListenerTracker run under the owner's
                // lock object a, so code locking the same object never sees the listener removed
                // from only some of them; an absent listener leaves the HashMap and queue
                // unchanged.
                synchronized((callbackRegistry.owner as com.google.firebase.storage.c_2).a) {
                    (callbackRegistry.callbacks as HashMap<Any?, Any?>).remove(listener)
                    (callbackRegistry.pending as ConcurrentLinkedQueue<Any?>).remove(listener)
                    ListenerTracker.instance.remove(listener)
                }
            }
            // Passes the violation to FragmentStrictMode's policy handler.
            6 -> FragmentStrictMode.onPolicyViolation(argument as Violation)
            // Logs at error level with target's text appended to the message, then rethrows the
            // same Violation, so run() never returns normally for this opcode.
            7 -> { android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String, argument as Violation); throw argument }
            8 -> {
                val activity = target as InstructionsActivityNew
                val view = argument as View
                // Only animate views whose tag is not in the activity's list
                if (!ArrayUtils.contains(activity.animatedTags, view.tag)) {
                    ViewAnimations.animate(view, 300L, null, 0, 6)
                }
            }
            9 -> {
                val instructionsActivityNew = target as InstructionsActivityNew
                val bannerId = argument as String
                // The value returned by c_2.p replaces whatever the activity's banner field held
                // before; the earlier value is not touched here.
                val adsContainer: FrameLayout = instructionsActivityNew.binding.adsContainer
                instructionsActivityNew.banner = c_2.p(instructionsActivityNew, adsContainer, bannerId, null, 24)
            }
            10 -> {
                val syncHost = target as SyncHost
                d.p(syncHost.syncEngine != null, "SyncEngine not yet initialized")
                val user = argument as User
                e_2.k(1, "FirestoreClient", "Credential changed. Current user: %s", user.uid)
                // Casting a null syncEngine to SyncEngine throws, so this line also fails for an
                // uninitialized host.
                val syncEngine = syncHost.syncEngine as SyncEngine
                // userChanged is computed before the field is overwritten; assigning first would
                // make the comparison always false and skip the whole cleanup block.
                val userChanged = !syncEngine.currentUser.equals(user)
                syncEngine.currentUser = user
                // When the same user arrives again, only the network restart check further down
                // can run.
                if (userChanged) {
                    val pendingWriteCallbacks = syncEngine.pendingWriteCallbacks as HashMap<*, *>
                    val entries = pendingWriteCallbacks.entries.iterator()
                    while (entries.hasNext()) {
                        // Every TaskCompletionSource waiting in any list is failed with CANCELLED,
                        // because the writes it waited for belonged to the previous user.
                        for (source in entries.next().value as List<*>) {
                            val code = ErrorCode.CANCELLED
                            (source as TaskCompletionSource<*>).setException(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    code
                                )
                            )
                        }
                    }
                    // Cleared only after all sources are failed, so none is left waiting and none
                    // is failed twice.
                    pendingWriteCallbacks.clear()
                    val localStore = syncEngine.localStore
                    // Batches are read before handleUserChange switches the queue and again after
                    // both startup transactions, so the old and new users' batches are both
                    // captured.
                    val previousBatches = localStore.mutationQueue.getAllMutationBatches()
                    localStore.handleUserChange(user)
                    val startIndexManager = StartupTask(localStore, 0)
                    val persistence = localStore.persistence
                    // StartupTask with 0 runs in its own transaction before StartupTask with 1,
                    // each under its own transaction name.
                    persistence.runTransaction("Start IndexManager", startIndexManager)
                    persistence.runTransaction("Start MutationQueue", StartupTask(localStore, 1))
                    val newBatches = localStore.mutationQueue.getAllMutationBatches()
                    // Collect the keys touched by the batches of the old and the new user
                    var changedKeys: PersistentSortedSet = DocumentKey.EMPTY_KEY_SET
                    // Example: old batches touching keys a and b and new ones touching b and c
                    // give {a, b, c}; insert returns a new set that is stored back, and b is kept
                    // once.
                    for (batches in Arrays.asList(previousBatches, newBatches)) {
                        val batchIterator = (batches as List<*>).iterator()
                        while (batchIterator.hasNext()) {
                            for (mutation in (batchIterator.next() as MutationBatch).mutations as List<*>) {
                                changedKeys = changedKeys.insert((mutation as Mutation).key)
                            }
                        }
                    }
                    // Documents for every collected key are read from the documents view and
                    // handed to onDocumentsChanged with null as the second argument.
                    syncEngine.onDocumentsChanged(localStore.documentsView.getDocuments(changedKeys), null)
                }
                val remoteStore = syncEngine.remoteStore
                // With the network disabled, no restart happens here even after a user change.
                if (remoteStore.networkEnabled) {
                    e_2.k(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.restartNetwork()
                }
            }
            11 -> {
                val learnMoreActivityNew = target as LearnMoreActivityNew
                val bannerId = argument as String
                val adsContainer = learnMoreActivityNew.getBinding().adViewTop
                // As in opcode 9, the c_2.p result replaces the activity's previous banner value.
                learnMoreActivityNew.banner = c_2.p(learnMoreActivityNew, adsContainer, bannerId, null, 24)
            }
            12 -> {
                target as ConstraintTrackingWorker; argument as ResultFuture
            }
            13 -> {
                (target as LocalStore).mutationQueue.setLastStreamToken(argument as com.google.protobuf.l_2)
            }
            14 -> {
                val localStore = target as LocalStore
                // For each ViewChanges, added keys gain a (key, targetId) reference; removed keys
                // are first passed to the reference delegate and then lose their reference; then
                // the target's snapshot version may be updated.
                for (viewChanges in argument as List<ViewChanges>) {
                    val targetId = viewChanges.targetId
                    val references = localStore.localViewReferences
                    val addedIterator = viewChanges.addedKeys.iterator()
                    while (true) {
                        val keys = addedIterator as KeyIterator
                        // The loop ends when the iterator's inner iterator is exhausted; empty
                        // addedKeys adds nothing.
                        if (!keys.inner.hasNext()) {
                            break
                        }
                        val docThatHasNewLimboResolution = keys.next() as DocumentKey
                        val reference = KeyReference(docThatHasNewLimboResolution, targetId)
                        // The same KeyReference goes into both byKey and byTarget, which keeps the
                        // two indexes in step; each insert returns a new set that replaces the
                        // field.
                        references.byKey = (references.byKey as PersistentSortedSet).insert(reference)
                        references.byTarget = (references.byTarget as PersistentSortedSet).insert(reference)
                    }

                    val removedKeys = viewChanges.removedKeys
                    val removedIterator = removedKeys.iterator()
                    while (true) {
                        val keys = removedIterator as KeyIterator
                        if (!keys.inner.hasNext()) {
                            break
                        }
                        val docThatIsNoLongerInLimbo = keys.next() as DocumentKey
                        // First pass over removedKeys only informs the reference delegate; the
                        // local references are dropped in the second pass.
                        localStore.persistence.getReferenceDelegate().removeReference(docThatIsNoLongerInLimbo)
                    }

                    // A fresh iterator is taken because the first pass consumed the previous one.
                    val removedIterator2 = removedKeys.iterator()
                    while (true) {
                        val keys = removedIterator2 as KeyIterator
                        if (!keys.inner.hasNext()) {
                            break
                        }
                        val docThatIsNoLongerInLimbo = keys.next() as DocumentKey
                        val reference = KeyReference(docThatIsNoLongerInLimbo, targetId)
                        references.byKey = (references.byKey as PersistentSortedSet).remove(reference)
                        references.byTarget = (references.byTarget as PersistentSortedSet).remove(reference)
                    }

                    // Changes served from cache leave the target's data and cache entry untouched.
                    if (!viewChanges.fromCache) {
                        val targetDataById = localStore.targetDataById
                        val targetData = targetDataById.get(targetId) as TargetData?
                        d.p(
                            targetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        // The current snapshotVersion fills both version slots of the copy, so a
                        // target at version 7 gets 7 in each; all other fields are copied
                        // unchanged.
                        val snapshotVersion = targetData!!.snapshotVersion
                        val targetData2 = TargetData(
                            targetData.target,
                            targetData.targetId,
                            targetData.sequenceNumber,
                            targetData.purpose,
                            snapshotVersion,
                            snapshotVersion,
                            targetData.resumeToken,
                            targetData.expectedCount
                        )
                        // The in-memory map always gets the new TargetData, even when it is not
                        // persisted below.
                        targetDataById.put(targetId, targetData2)
                        // The target cache is written only when shouldPersist, given old and new
                        // data and null, returns true.
                        if (LocalStore.shouldPersist(targetData, targetData2, null)) {
                            localStore.targetCache.updateTargetData(targetData2)
                        }
                    }
                }
            }
            15 -> {
                val overlayToastView = target as OverlayToastView
                val binding = argument as OverlayBinding
                val content = binding.padContainer
                // Example: a pad container measuring 480 by 300 gives centerX 240.0 and centerY
                // 150.0; before measurement both sizes are 0, so the center would be 0, 0.
                overlayToastView.centerX = (content.measuredWidth * 0.5).toFloat()
                overlayToastView.centerY = (content.measuredHeight * 0.5).toFloat()
            }
            16 -> {
                val overlayToastView = target as OverlayToastView
                val view = argument as View
                // Same tag check as opcode 8, but against visibleTags.
                if (!ArrayUtils.contains(overlayToastView.visibleTags, view.tag)) {
                    ViewAnimations.animate(view, 300L, null, 0, 6)
                }
            }
            17 -> {
                val stream = (target as StreamCallback).stream as RemoteStream
                val simpleName = stream.javaClass.simpleName
                val identity = System.identityHashCode(stream)
                val message = argument
                e_2.k(1, simpleName, "(%x) Stream received: %s", identity, message)
                // A message that is not a com.google.protobuf.a throws here, after the e_2.k call
                // has already run.
                stream.onNext(message as com.google.protobuf.a)
            }
            18 -> {
                val streamCallback = target as StreamCallback
                val mutableMap = HashMap<String, String?>()
                val responseHeader = argument as HeaderBlock
                val headerNames: Set<String>
                // An empty header block gives an empty name set, so the loop is skipped, the map
                // stays empty and nothing further happens.
                if (responseHeader.count == 0) {
                    headerNames = Collections.emptySet<String>()
                } else {
                    val size = responseHeader.count
                    val mutableHeaderNames = HashSet<String>(size)
                    var i = 0
                    while (i < responseHeader.count) {
                        // Names are decoded byte for byte as ISO-8859-1; the HashSet drops
                        // repeated names, so a header sent twice is looked up once.
                        mutableHeaderNames.add(String(responseHeader.nameAt(i), Charsets.ISO_8859_1))
                        i++
                    }
                    headerNames = Collections.unmodifiableSet(mutableHeaderNames)
                }
                for (headerName in headerNames) {
                    // The name is lowercased with the English locale only for the whitelist check,
                    // so "Content-Type" matches an entry "content-type"; the map key keeps the
                    // original spelling.
                    if (HeaderWhitelist.NAMES.contains(headerName.lowercase(Locale.ENGLISH))) {
                        val marshaller = HeaderBlock.ASCII_MARSHALLER
                        // The value comes back through the ASCII marshaller and may be null; a
                        // null is still stored under the header's name.
                        val headerValue = responseHeader.get(HeaderField(headerName, marshaller)) as String?
                        mutableMap[headerName] = headerValue
                    }
                }
                // Only whitelisted headers present in the block reach e_2.k; without any, the
                // branch ends silently.
                if (!mutableMap.isEmpty()) {
                    val stream = streamCallback.stream as RemoteStream
                    e_2.k(
                        1, stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                        System.identityHashCode(stream), mutableMap
                    )
                }
            }
            19 -> {
                val streamCallback = target as StreamCallback
                val streamStatus = argument as StreamStatus
                val isOk = streamStatus.isOk()
                val stream = streamCallback.stream as RemoteStream
                if (isOk) {
                    e_2.h(stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                } else {
                    e_2.x(
                        stream.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream), streamStatus
                    )
                }
                d.p(stream.isStarted(), "Can't handle server close on non-started stream!")
                // The stream is closed with StreamState.Error and the status even when isOk is
                // true; only the e_2 call chosen above differs.
                stream.close(StreamState.Error, streamStatus)
            }
            20 -> {
                val remoteStore = target as RemoteStore
                val reachable = NetworkReachability.REACHABLE
                val reachability = argument as NetworkReachability
                // Example: REACHABLE while the tracker's state has ordinal 3 makes the first
                // clause true, and the second is true because the value isn't UNREACHABLE, so
                // streams restart if the network is enabled.
                val isReachable = reachability.equals(reachable)
                val tracker = remoteStore.onlineStateTracker
                // Restart only if the reachability does not already match the tracked online state
                if ((!isReachable || !Ordinals.same(tracker.state, 2)) &&
                    (!reachability.equals(NetworkReachability.UNREACHABLE) || !Ordinals.same(tracker.state, 3)) &&
                    remoteStore.networkEnabled
                ) {
                    e_2.k(1, "RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.restartNetwork()
                }
            }
            21 -> {
                val youTubeHost = target as YouTubeHost
                val videoId = argument as String
                val youTubePlayerView = youTubeHost.playerView as YouTubePlayerView
                // Every registered listener gets the player's instance and the same video id, in
                // the order the listeners are iterated.
                for (listener in youTubePlayerView.listeners) {
                    listener.onVideoId(youTubePlayerView.instance, videoId)
                }
            }
            22 -> {
                val taskCompletionSource = target as TaskCompletionSource<Any?>
                val callable = argument as Callable<*>
                try {
                    // The callable's result completes the task; on an exception the task fails
                    // with it, and run() then throws a RuntimeException wrapping the same
                    // exception, so the caller of run() sees it too.
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                    throw RuntimeException(e)
                }
            }
            23 -> {
                // Each call of run() releases one permit, so running this instance twice releases
                // two.
                val streamLease = argument as StreamLease
                try {
                    (target as Runnable).run()
                } finally {
                    // The permit is released only after the wrapped task returns or throws.
                    streamLease.semaphore.release()
                }
            }
            24 -> {
                val mediaStream = argument as MediaStream
                // The timestamp is set before the wrapped task starts, so lastRunTime marks the
                // start of the run and is recorded even if the task throws.
                mediaStream.lastRunTime = System.currentTimeMillis()
                (target as Runnable).run()
            }
            25 -> {
                // Same pattern as opcode 23, with the permit taken from PermitHolder's semaphore.
                val permitHolder = argument as PermitHolder
                try {
                    (target as Runnable).run()
                } finally {
                    // The permit is released only after the wrapped task returns or throws.
                    permitHolder.semaphore.release()
                }
            }
            26 -> {
                val mainActivity = target as MainActivity
                val bannerId = argument as String
                val frameLayout = mainActivity.screenBinding().adsContainer as FrameLayout
                // The loaded object replaces bannerAd, and the activity's bannerListener is passed
                // in for it.
                val adLoader = c_2.o(mainActivity, frameLayout, bannerId, mainActivity.bannerListener, 2131165265)
                mainActivity.bannerAd = adLoader
            }
            27 -> {
                val mainActivity = target as MainActivity
                val currChildFragment = argument as ChildFragment
                val fragmentContainerView: View =
                    mainActivity.screenBinding().fragmentContainerView as FragmentContainerView
                val constraintLayout = fragmentContainerView.parent as ConstraintLayout
                // The id must exist first, because every ConstraintSet call below addresses the
                // container by its id.
                ViewConstraints.ensureViewId(fragmentContainerView)
                val constraintSet = ConstraintSet()
                // The set copies the layout's current constraints, one side of the container's
                // constraint is cleared and written back, then one branch below attaches that side
                // again.
                constraintSet.clone(constraintLayout)
                constraintSet.clear(fragmentContainerView.id, 3)
                constraintSet.applyTo(constraintLayout)

                // Full-screen fragments start at the parent's top, others below the top bar
                if (currChildFragment.isFullScreen()) {
                    val container = mainActivity.screenBinding().fragmentContainerView as FragmentContainerView
                    ViewConstraints.alignTopToParent(container, 0)
                } else {
                    val container = mainActivity.screenBinding().fragmentContainerView as FragmentContainerView
                    val topBarView = mainActivity.screenBinding().topBarView as TopBarView
                    ViewConstraints.connectSides(container, 3, topBarView, 4, 0)
                }
                (mainActivity.screenBinding().topBarView as TopBarView).bringToFront()
            }
            28 -> {
                val jobInfoSchedulerService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Tells the system the job has finished; false asks that it not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            else -> {
                val panelController = target as PanelController
                val binding = argument as PanelBinding
                // layoutParams.height is copied as is, so a layout using MATCH_PARENT or
                // WRAP_CONTENT stores that negative constant, not a size in pixels.
                panelController.panelHeight = binding.panel.layoutParams.height
            }
        }
    }
}
