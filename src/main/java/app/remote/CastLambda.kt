/*
 * Runs one of several callbacks, chosen by constructionSite, on a single argument. Each branch
 * casts mode, remoteController and extra back to the types its construction site stored, and some
 * branches also read the argument. The branches cover an options dialog, reporting coroutine
 * exceptions, download and conversion results, voice input start, and building a sectioned strip
 * list. Branch 3 fills stripView state in a fixed order: grouping, sorting, hiding, then layout
 * and section headers. The other branches hand their outcome on to a callback, fragment or
 * controller taken from the fields.
 */
package app.remote

import analytics.AnalyticsEvent
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.media.DocumentAsset
import app.quanovel.FileConvertCoroutine
import app.quanovel.FileConvertFragment
import app.dialogs.createOptionsDialog
import app.strip.CollectionStripView
import app.strip.StripSection
import app.strip.TopStripListAdapter
import app.topstrip.ui.IdentifiedStripItem
import app.topstrip.ui.StripAdapter
import app.topstrip.ui.StripGroup
import cast.CastSession
import downloads.DownloadRequests
import files.CastFile
import grouping.GroupComparator
import logging.logException
import app.ads2.MainActivity
import permissions.PermissionRequester
import H5.PreviewFragment
import sorting.SortComparator
import voice.ui.VoiceInputView as VoicePrompt
import tracks.TrackDownloader
import app.remote.core.RemoteCore as VoiceController
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch

/**
 * One-argument callback shared by several construction sites; [constructionSite] selects the behaviour
 * and [mode], [remoteController] and [extra] hold the captured values of that site.
 */
class CastLambda(
    @JvmField val mode: Any?,
    @JvmField val remoteController: Any?,
    @JvmField val extra: Any?,
    @JvmField val constructionSite: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Reorders its arguments so that branch 5 finds the voice controller in mode, the layout in
     * remoteController and the prompt in extra.
     */
    constructor(layout: ConstraintLayout, voiceController: VoiceController, prompt: VoicePrompt) :
        this(voiceController, layout, prompt, 5)

    /**
     * Branches 0, 1, 4 and 5 ignore p10; the others cast it. A construction site number that does
     * not match the stored field types fails with a ClassCastException at the first cast.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p10: Any?) {
        // Values 0 to 7 select their own branch; any other value falls through to the document
        // conversion branch.
        when (constructionSite) {
            0 -> {
                val context = (mode as View).context!!
                // The positive button runs a SettingsActionHandler built from the RemoteSelectView
                // in extra with code 0. The dialog is shown inside the ConstraintLayout held in
                // remoteController.
                createOptionsDialog(
                    context = context,
                    title = 2131886159,
                    positiveBtnText = 2131886408,
                    onPositiveBtnClick = SettingsActionHandler(extra as RemoteSelectView, 0),
                    message = 2131886712,
                    icon = 2131231260
                ).showIn(remoteController as ConstraintLayout)
            }
            1 -> {
                // Element could not be delivered: hand it to the undelivered-element callback
                val exception = C9.a.a(mode as (Any?) -> Unit, remoteController, null)
                // Only a non-null return is reported, through the coroutine exception handler of
                // the context held in extra.
                if (exception != null) {
                    handleCoroutineException(extra as CoroutineContext, exception)
                }
            }
            2 -> {
                val result = p10 as Result<*>
                val exception = result.exceptionOrNull()
                val callback = extra as (Exception?) -> Unit
                if (exception == null) {
                    // The analytics event is logged only when the downloader has a listener and
                    // that fragment's activity is a CastSession. That activity is then cast to
                    // MainActivity, and a null eventLogger skips the log. The callback gets null
                    // on success in every case.
                    val listener = (mode as TrackDownloader).listener
                    if (listener != null) {
                        val fragment: Fragment = listener as PreviewFragment
                        val castSession = fragment.activity as? CastSession
                        if (castSession != null) {
                            val event = AnalyticsEvent.CAST_TRACK_DOWNLOAD
                            val logger = (castSession as MainActivity).eventLogger
                            logger?.log(event.key())
                        }
                    }
                    callback.invoke(null)
                } else {
                    callback.invoke(exception as? Exception)
                }
            }
            3 -> {
                val columns = (p10 as Number).toInt()
                val stripView = mode as CollectionStripView
                // Maps each item id to its group for stripView. If one id appears in several
                // groups, the group iterated last wins, and HashMap iteration order is
                // unspecified.
                val idToGroup = HashMap<String, StripGroup>()
                val groups = remoteController as HashMap<StripGroup, ArrayList<IdentifiedStripItem>>
                for ((group, items) in groups) {
                    for (item in items) {
                        idToGroup[item.id] = group
                    }
                }
                stripView.idToGroupMap = idToGroup
                // Only non-empty groups are kept here, each sorted with a new list; the filtering
                // and layout below read this sorted map.
                val sortedGroups = HashMap<StripGroup, ArrayList<IdentifiedStripItem>>()
                for ((group, items) in groups) {
                    if (items.isEmpty()) {
                        continue
                    }
                    // Copies into a new list, so removing hidden items below never touches the
                    // caller's lists.
                    sortedGroups[group] = ArrayList(items.sortedWith(SortComparator(6)))
                }
                // Drop the items whose ids are listed as hidden
                val hiddenItems = extra as HashMap<*, String>?
                if (hiddenItems != null) {
                    // Only the map's values are used as ids. In each group only the first item
                    // with that id is removed, so a group holding two items with id "a" keeps one
                    // of them.
                    for ((_, hiddenId) in hiddenItems) {
                        for ((group, items) in sortedGroups) {
                            val item = items.firstOrNull { it.id == hiddenId }
                            if (item != null) {
                                items.remove(item)
                            }
                            // Putting back an existing key only replaces the value, so the map is
                            // not structurally changed during the loop.
                            sortedGroups[group] = items
                        }
                    }
                }
                // 1 is the library's vertical orientation constant.
                val decoration = DividerItemDecoration(stripView.context, 1)
                val drawable = ContextCompat.getDrawable(stripView.context, 2131231429)!!
                decoration.setDrawable(drawable)
                val binding = stripView.binding
                (binding.list as RecyclerView).addItemDecoration(decoration)
                val recyclerView = binding.list as RecyclerView
                recyclerView.setHasFixedSize(true)
                val context = stripView.context
                recyclerView.layoutManager = GridLayoutManager(context, columns)
                val stripAdapter = StripAdapter(stripView::onItemClick)
                val sections = ArrayList<StripSection>()
                val orderedItems = ArrayList<app.topstrip.ui.BaseStripItem>()
                var position = 0
                // Position counts items only; a group that the hidden ids emptied still gets a
                // section starting at the next group's position.
                for (group in sortedGroups.keys.sortedWith(GroupComparator(stripView, 2))) {
                    val title = stripView.context.getString(group.titleRes)
                    val section = StripSection()
                    // firstPosition counts the items of earlier groups, so groups A with 3 items
                    // and B with 2 start at 0 and 3.
                    section.firstPosition = position
                    section.title = title
                    sections.add(section)
                    for (item in sortedGroups[group]!!) {
                        position++
                        orderedItems.add(item)
                    }
                }
                // A fresh list adapter wraps the strip adapter, and its section map is cleared
                // before the new headers are entered.
                stripView.listAdapter = TopStripListAdapter(recyclerView, stripAdapter)
                stripAdapter.items = orderedItems
                val listAdapter = stripView.listAdapter
                val sectionArray = sections.toTypedArray()
                val sectionMap = listAdapter.sections
                sectionMap.clear()
                // Sections are sorted before offsets are added, because each offset depends on how
                // many headers come earlier.
                Arrays.sort(sectionArray, SortComparator(7))
                // Each header shifts the positions of the following sections by one
                var offset = 0
                for (section in sectionArray) {
                    // With firstPositions 0 and 3, the headers land at 0 and 4: A's header is at
                    // 0, A's items at 1 to 3, then B's header at 4.
                    section.sectionedPosition = section.firstPosition + offset
                    sectionMap[section.sectionedPosition] = section
                    offset++
                }
                listAdapter.notifyDataSetChanged()
                // The adapter is attached only after its sections and items are filled and the
                // change is announced.
                recyclerView.adapter = stripView.listAdapter
            }
            4 -> {
                val requestId = mode as String
                // The request is removed from the pending set before success is reported with the
                // file held in extra.
                DownloadRequests.pending.remove(requestId)
                val file = extra as File
                (remoteController as (Result<File>) -> Unit).invoke(Result.success(file))
            }
            5 -> {
                val context = (remoteController as ConstraintLayout).context
                // 0 is the platform's granted result.
                val granted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0
                val voiceController = mode as VoiceController
                // Without permission, only the launcher is started, and only if the host is
                // present; listening does not begin in this call.
                if (!granted) {
                    val requester = voiceController.host as PermissionRequester?
                    if (requester != null) {
                        (requester as MainActivity).permissionLauncher.launch("android.permission.RECORD_AUDIO")
                    }
                } else {
                    voiceController.startListening(extra as VoicePrompt)
                }
            }
            6 -> {
                val list = p10 as ArrayList<*>
                // The flag is shared by reference, so later invocations with the same refs deliver
                // nothing.
                val delivered = mode as Ref.BooleanRef
                // Deliver only the first result and cancel the pending job
                if (!delivered.element) {
                    delivered.element = true
                    // The job may not yet be set; in that case there is nothing to cancel.
                    val job = (remoteController as Ref.ObjectRef<*>).element as Job?
                    job?.cancel(null)
                    (extra as (ArrayList<*>) -> Unit).invoke(list)
                }
            }
            7 -> {
                val exception = p10 as Exception?
                val callback = mode as (Exception) -> Unit
                // A null exception still reports a failure, with a message made from the file
                // name, a space and a string resource, such as "notes.txt " followed by that text.
                if (exception != null) {
                    callback.invoke(exception)
                } else {
                    val message = (remoteController as CastFile).name + " " + (extra as Context).getString(2131886655)
                    callback.invoke(Exception(message))
                }
            }
            else -> {
                val result = p10 as Result<*>
                val fragment = mode as FileConvertFragment
                val context = fragment.context
                // A detached fragment has no context, so the result is dropped.
                if (context != null) {
                    val value = result.getOrNull()
                    if (value != null) {
                        val bytes = value as ByteArray
                        val asset = remoteController as DocumentAsset
                        // Asset id 42 gives cast/files/42.pdf under the app's files directory.
                        val relativePath = "cast/files/" + asset.id + ".pdf"
                        try {
                            val file = File(context.filesDir, relativePath)
                            // Creates missing parent directories so the stream can open the file.
                            file.parentFile?.mkdirs()
                            FileOutputStream(file).use { it.write(bytes) }
                        } catch (e: IOException) {
                            // A write failure is only logged, and the document is still shown from
                            // the bytes in memory.
                            logException(e)
                        }
                        fragment.showDocument(asset, bytes)
                    } else {
                        // On failure or a null value, the original bytes from extra go to the
                        // conversion coroutine. It runs on the main dispatcher in the fragment's
                        // lifecycle scope, which cancels it when the fragment's lifecycle ends.
                        val bytes = extra as ByteArray
                        val asset = remoteController as DocumentAsset
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            FileConvertCoroutine(result, fragment, asset, bytes).load()
                        }
                    }
                }
            }
        }
    }
}
