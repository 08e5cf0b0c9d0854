/*
 * Maps several callback interfaces onto one class whose behaviour is picked by the integer kind,
 * and target is cast to a different type in each branch. execute runs database work inside a
 * transaction: kind 3 clears dropped-event counts and stamps the metrics upload time, kind 2
 * purges events older than the clean-up age, kind 1 reads dropped-event counts into a
 * ClientHealthReport, and any other kind schedules each transport context that still has events.
 * apply is the cursor function that kind 2 hands to withCursor. onActivityResult handles a
 * single-file pick, a permission answer or a multi-file pick, and then wraps target in an already
 * completed task.
 */
package app.ads2

import android.database.Cursor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import builders.ReportBuilder
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.bravovik.remoteforsamsung.R
import databinding.PermissionDialogBinding
import files.FilePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locking.GuardedSection
import metrics.ClientHealthReport
import metrics.DropReason
import app.video.player.MediaPreviewFragment as MultiFileFragment
import multifile.ScrollToEndCoroutine
import permission.PermissionDialog
import persistence.CursorFunction
import persistence.EventDatabaseStore
import readers.TransportContextReader
import scheduling.ContextInitializer
import scheduling.UploadRunner
import singlefile.SingleFileFragment
import tasks.InputValue
import tasks.ResultValue
import transport.TransportKey

/**
 * kind is never checked; a value no branch names falls into the else branch of whichever method is
 * called, and the cast of target there throws ClassCastException if the type does not match.
 */
class ActivityResultHandler(
    val target: Any, val kind: Int
) : ActivityResultCallback<Any?>, GuardedSection<Any?>, CursorFunction<Any?, Any?>,
    SuccessContinuation<InputValue, ResultValue> {
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                // target must be an UploadRunner whose metricsStore is an EventDatabaseStore,
                // otherwise the casts throw before any transaction starts.
                val store = (target as UploadRunner).metricsStore as EventDatabaseStore
                val db = store.database()
                // Each branch begins its transaction before the try and ends it in finally, so an
                // exception skips setTransactionSuccessful and the work is rolled back.
                db.beginTransaction()
                try {
                    // Both statements share one transaction, so the dropped counts are cleared
                    // only if the upload timestamp is also written, and the other way round.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The clock value is written into the SQL text, so this statement has no bound
                    // argument.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.clock.now()}")
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }

            2 -> {
                // Events older than the clean-up age are reported as dropped, then deleted.
                val store = target as EventDatabaseStore
                // Example: with now at 1,000,000 and cleanUpAgeMs at 600,000, the cutoff is
                // 400,000, and every event stamped before it counts as expired.
                val cutoff = store.clock.now() - store.config.cleanUpAgeMs
                val db = store.database()
                db.beginTransaction()
                val delete = try {
                    // The same argument array binds the ? in both the count query and the delete,
                    // so the rows that are counted are the rows that are removed inside this
                    // transaction.
                    val args = arrayOf(cutoff.toString())
                    // The grouped counts go to a new handler built with store as target; its apply
                    // does not read kind, so the 6 only matters if another method is called on it.
                    EventDatabaseStore.withCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ), ActivityResultHandler(store, 6)
                    )
                    // delete returns the number of rows removed, and that number becomes the
                    // result of execute. Counting runs first, so the drops are recorded before the
                    // rows are gone.
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    deleted
                } finally {
                    db.endTransaction()
                }
                return delete
            }

            1 -> {
                val store = target as EventDatabaseStore
                val defaultFlag = ClientHealthReport.DEFAULT_FLAG
                val builder = ReportBuilder(24)
                // The map and builder are passed with store into the cursor callback below;
                // execute only casts whatever withCursor returns to ClientHealthReport.
                val hashMap = HashMap<Any?, Any?>()
                val db = store.database()
                db.beginTransaction()
                val metrics = try {
                    val rawQuery = db.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    // If withCursor returns anything other than a ClientHealthReport, the cast
                    // throws inside the try and the transaction ends without being marked
                    // successful.
                    val report = EventDatabaseStore.withCursor(
                        rawQuery, androidx.transition.a(store, hashMap, builder, 6)
                    ) as ClientHealthReport
                    db.setTransactionSuccessful()
                    report
                } finally {
                    db.endTransaction()
                }
                return metrics
            }

            else -> {
                // Any kind other than 1, 2 or 3 lands here and needs a ContextInitializer whose
                // store is an EventDatabaseStore.
                val initializer = target as ContextInitializer
                val db = (initializer.store as EventDatabaseStore).database()
                db.beginTransaction()
                val contexts = try {
                    // The join with events plus DISTINCT keeps only contexts with at least one
                    // stored event, and lists each once even when it has many events.
                    val rawQuery = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    // Each element of the returned list is later cast to TransportKey, so the
                    // reader must yield that type.
                    val list = EventDatabaseStore.withCursor(
                        rawQuery, TransportContextReader(1)
                    ) as List<*>
                    db.setTransactionSuccessful()
                    list
                } finally {
                    db.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the scheduler is never
                // called while it is open; an empty list schedules nothing.
                for (t in contexts) {
                    t as TransportKey
                    initializer.scheduler.schedule(t, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Column 0 is COUNT(*) and column 1 is transport_name, matching the SELECT order in kind 2.
     * Example: a row with count 3 and transport T records three MESSAGE_TOO_OLD drops for T. An
     * empty cursor records nothing.
     */
    override fun apply(t: Any?): Any? {
        val cursor = t as Cursor
        (target as EventDatabaseStore).run {
            while (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                recordDropped(count, DropReason.MESSAGE_TOO_OLD, cursor.getString(1))
            }
        }
        return null
    }

    /**
     * result is typed Any? because one class serves several contracts; kind 5 and the else branch
     * cast it to ActivityResult, and kind 0 casts it to Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            5 -> {
                result as ActivityResult
                val fragment = target as SingleFileFragment
                val context = fragment.context
                // A fragment that has no context is not attached, and the result is then ignored.
                if (context != null) {
                    val file = FilePicker.extractFileFromResult(context, result)
                    // With no file, fragment.callback is disabled and removed before closeScreen,
                    // so the screen closes without that callback still registered.
                    if (file == null) {
                        fragment.callback.isEnabled = false
                        fragment.callback.remove()
                        fragment.closeScreen()
                    } else {
                        fragment.fileSaved = true
                        fragment.pickedFile = file
                    }
                }
            }

            0 -> {
                result as Boolean
                (target as HostActivity).run {
                    val container = requireBinding().dialogContainer
                    // The dialog is built only when the container exists and permission was
                    // refused; a grant does nothing here.
                    if (container != null && !result) {
                        // Permission denied: offer to open the app's settings page.
                        val title = R.string.SDU_SIDO_Title
                        val body = R.string.SDU_SIDO_Body
                        val allow = R.string.SDU_SIDO_Allow
                        // AppListLambda kind 0 opens this app's details page in system settings,
                        // and it becomes the dialog's positive-button action.
                        val openSettings = AppListLambda(this, 0)
                        val dialog = PermissionDialog(this)
                        com.bumptech.glide.e_2.a(
                            (dialog.binding as PermissionDialogBinding).titleTv,
                            title, null, null, 0, 0, 0, 126
                        )
                        com.bumptech.glide.e_2.a(
                            (dialog.binding as PermissionDialogBinding).subtitleTv,
                            body, null, null, ContextCompat.getColor(this, R.color.black), 0, 0, 110
                        )
                        com.bumptech.glide.e_2.a(
                            (dialog.binding as PermissionDialogBinding).settingsExplainationTv,
                            allow, null, null, 0, 0, 0, 126
                        )
                        dialog.setUserOnPositiveBtnClick(openSettings)
                        dialog.show(container, false)
                    }
                }
            }

            else -> {
                result as ActivityResult
                val fragment = target as MultiFileFragment
                val context = fragment.context
                if (context != null) {
                    // A null list leaves the adapter and the scroll position untouched.
                    val files = FilePicker.extractMultipleFilesFromResult(context, result)
                    if (files != null) {
                        val filesAdapter = fragment.adapter
                        filesAdapter.submitItems(files)
                        val binding = fragment.binding
                        if (binding != null) {
                            val recyclerView = binding.recyclerView as RecyclerView?
                            if (recyclerView != null) {
                                // Read from adapter.items after submitItems, so it is the index of
                                // the final item: for example 4 when the adapter holds five items.
                                val lastPosition = filesAdapter.items.size - 1
                                recyclerView.scrollToPosition(lastPosition)
                                val lifecycleScope = fragment.lifecycleScope
                                // The immediate scroll is followed by a main-thread coroutine that
                                // also targets lastPosition; it runs in the fragment's lifecycle
                                // scope, so it is cancelled when that scope ends.
                                lifecycleScope.launch(
                                    Dispatchers.Main,
                                    block = ScrollToEndCoroutine(fragment, recyclerView, lastPosition)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores task and returns a task already completed with target, which must be a ResultValue
     * or the cast throws when then is called.
     */
    override fun then(task: InputValue?): Task<ResultValue> {
        return Tasks.forResult(target as ResultValue)
    }
}
