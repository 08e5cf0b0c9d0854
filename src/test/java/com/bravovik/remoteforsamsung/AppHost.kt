package com.bravovik.remoteforsamsung

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.TextView
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.speech.SpeechRecognizer
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.cast.CastMode
import app.config.ConfigHolder
import app.discovery.ServiceSearcher
import app.network.NetworkReceiver
import com.bravovik.remoteforsamsung.connect.ConnectionActivity
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.startup.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import tv.StandInTv
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The host side of the tests and of the start command: the phone's network and the app's run. */
object AppHost {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The screens opened in this run, the front one last. */
    val screens = ArrayList<ActivityController<out Activity>>()

    /** What a new process starts without: the app's static state left by the previous test's app. */
    fun newProcess() {
        // Each line clears state the app keeps in statics. All tests share one JVM, so without
        // this one test's app would leak into the next.
        ConfigHolder.instance = null
        utils.Utils.deviceAddress = null
        com.bumptech.glide.d.a_2 = null
        app.remote.session.RemoteSessionHandler.remoteMapCache = null
        NetworkReceiver.getInstance().apply { registered = false; observers = null }
        // The previous test's screens are only forgotten here; closeAll is what destroys them.
        screens.clear()
    }

    /** A new run of the app, with the phone on Wi-Fi and its SSDP searches going to 127.0.0.1:[ssdpPort]. */
    fun onTheWifi(ssdpPort: Int) {
        // SSDP searches go to loopback instead of the multicast group. This is set before anything
        // can start a search.
        System.setProperty("ssdp.group", "127.0.0.1:$ssdpPort")
        newProcess()
        wifi(true)
    }

    /** Puts the phone on Wi-Fi (true), at 127.0.0.1 beside the stand-in TVs, or on no network at all (false). */
    fun wifi(on: Boolean) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(cm)
        if (on) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadow.setNetworkCapabilities(cm.activeNetwork, caps)
            shadow.setLinkProperties(cm.activeNetwork, LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.1/8")) })
        } else {
            // Clears both the default-network flag and the active NetworkInfo, so every kind of
            // connectivity check finds no network.
            shadow.setDefaultNetworkActive(false)
            shadow.setActiveNetworkInfo(null)
        }
    }

    /**
     * The network state as the system hands it to a receiver that has just registered (Android
     * delivers its sticky broadcast later on the main thread; Robolectric would deliver it inside
     * registerReceiver, before the screen adds its observer).
     */
    fun announceNetwork() {
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Runs the main looper, with background work, until [done] or [millis] pass. */
    fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        // The bound is wall-clock time. Each pass moves the main looper 20 ms and then sleeps for
        // real, so background threads progress too.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // the app's clock moves with the real one, so its animations and delays run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        // One last idle, so work queued by the final pass runs before the last check.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next screen the app starts within [millis], or null. */
    fun nextScreen(millis: Long = 10_000): Intent? {
        var next: Intent? = null
        // Each read takes the intent off Robolectric's list of started activities, so a start is
        // returned only once.
        runUntil(millis) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** Starts the app from RootActivity (consent, config, sign-in) up to its first screen, and returns that screen's intent. */
    fun startApp(): Intent {
        open<RootActivity>(Intent(context, RootActivity::class.java))
        // Fails the test when no screen follows RootActivity within the 10 s default.
        return nextScreen()!!
    }

    /** Starts the screen that [intent] names, as the system would: the one left behind goes to the background, or away if it finished. */
    fun <T : Activity> open(intent: Intent): T {
        // Only the front screen is pushed back; a finishing one is destroyed, as the system would.
        screens.lastOrNull()?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() takes the new screen through create, start, resume and becoming visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        // Sent after the screen is up, so the observer it added receives it.
        announceNetwork()
        return controller.get()
    }

    /** From the app's start, the search screen (the Smart TV choice's next screen). */
    fun openSearch(): SearchActivityNew {
        startApp()
        return open(Intent(context, SearchActivityNew::class.java))
    }

    /**
     * From the app's start, taps [tv] on the search screen (or, [saved], under My devices; [answered],
     * once all the TV's search answers are in) and returns the screen the connection ends on.
     */
    fun connect(tv: StandInTv, saved: Boolean = false, wait: Long = 30_000, answered: Boolean = false): Intent? {
        val search = openSearch()
        val list = if (saved) search.binding.myDevicesRV else search.binding.availableDevicesRV
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.nameTv)?.text.toString() == tv.name() } }
        check(runUntil { row() != null }) { "${tv.name()} is not listed" }
        if (answered) runUntil(1_000) { false } // all the TV's search answers are in, as when a person taps
        row()!!.performClick()
        val connection = nextScreen()!!
        check(connection.component!!.className == ConnectionActivity::class.java.name)
        open<ConnectionActivity>(connection)
        return nextScreen(wait)
    }

    /** From the app's start, the remote screen connected to [tv], on its Cast page. */
    fun castPage(tv: StandInTv): SmartOnlineContainerActivity {
        val remote = open<SmartOnlineContainerActivity>(connect(tv)!!)
        remote.onCastModeSelected(CastMode.CAST)
        // Lets the switch to the Cast page finish before the caller taps on it.
        runUntil(1_000) { false }
        return remote
    }

    /**
     * Answers the picker the front screen started for a result, as the phone's gallery does: the
     * screen goes to the background, gets [files] as the picked items from the gallery (nothing when
     * null: the pick was cancelled; the first also as the single pick of a document picker) and comes back.
     */
    fun pick(files: List<File>?) {
        val screen = screens.last()
        val request = shadowOf(screen.get()).nextStartedActivityForResult ?: error("no picker was started")
        // Registered on each pick. The URI's path is the file's absolute path, which the Gallery
        // maps back to the file.
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
        val picked = files?.map { Uri.Builder().scheme("content").authority(Gallery.AUTHORITY).path(it.absolutePath).build() }
        // The first file is both the data (the single pick) and the clip's first item, and the
        // rest follow in the clip. A null list gives no data and so a cancel.
        val data = picked?.let { uris -> Intent().apply { data = uris[0]; clipData = ClipData.newRawUri(null, uris[0]).also { c -> uris.drop(1).forEach { c.addItem(ClipData.Item(it)) } } } }
        // The picker covers the screen, so the screen pauses and stops before the result arrives
        // and restarts after it.
        screen.pause().stop()
        shadowOf(screen.get()).receiveResult(request.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        screen.restart().resume()
    }

    /** A photo of [color], [width] wide and 3/4 of that high, as the phone's camera saves it (a JPEG in the cache). */
    fun photo(name: String, color: Int, width: Int) = File(context.cacheDir, name).apply {
        // The height is width * 3 / 4 in integer math: 320 gives 240 and 640 gives 480. JPEG
        // quality is 90.
        writeBytes(ByteArrayOutputStream().also { Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray())
    }

    /** The phone's gallery and documents: the files of this machine as a gallery app hands them out, with their name, date taken, size and type. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): MatrixCursor {
            val file = File(uri.path!!)
            val values = mapOf(OpenableColumns.DISPLAY_NAME to file.name, MediaStore.MediaColumns.DATE_TAKEN to file.lastModified(), OpenableColumns.SIZE to file.length())
            // With no projection asked, all three columns are returned.
            val columns = projection ?: values.keys.toTypedArray()
            // A column this gallery doesn't know comes back null.
            return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
        }

        /**
         * The extension's case is ignored, so "JPG" maps like "jpg". Any other extension gives
         * null.
         */
        override fun getType(uri: Uri) = when (File(uri.path!!).extension.lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "mp4" -> "video/mp4"
            "pdf" -> "application/pdf"
            "txt" -> "text/plain"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            else -> null
        }

        /**
         * Always read-only, whatever mode is asked.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Nothing can be written: an insert returns null, and updates and deletes touch 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "host.gallery"
        }
    }

    /** Whether [view] or a view in it shows [text]. */
    fun shows(view: View, text: String): Boolean = view is TextView && view.text.toString() == text ||
        view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) }

    /** The phone's speech service hears [texts] (none: it heard no words) while a recognizer listens: its final result. False while none listens. */
    fun speak(vararg texts: String): Boolean {
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer() ?: return false
        // A recognizer that never started listening, or one already destroyed, takes no results.
        if (shadowOf(recognizer).lastRecognizerIntent == null || shadowOf(recognizer).isDestroyed) return false
        // With no texts the result list is empty.
        shadowOf(recognizer).triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) })
        return true
    }

    /** Closes the screens that are still up, and with them the search they run. */
    fun closeAll() {
        // Front screen first; screens the app has already destroyed are skipped.
        screens.reversed().forEach { if (it.get().isDestroyed.not()) it.pause().stop().destroy() }
        screens.clear()
        // The search outlives the screens, so it is stopped here, with no done report.
        ServiceSearcher.instance.stopSearch(shouldReportAsDone = false)
    }

    /**
     * A finger's tap at the middle of [view], through the screen's window as the system delivers it;
     * with [dx], a drag from there that far to the right, in [steps] moves.
     */
    fun tap(activity: Activity, view: View, dx: Float = 0f, steps: Int = 0) {
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        // The view's place in the window plus half its size gives its centre.
        tapAt(activity, xy[0] + view.width / 2f, xy[1] + view.height / 2f, dx, steps)
    }

    /** A finger's tap (or drag, as [tap]) at [x],[y] of the screen's window. */
    fun tapAt(activity: Activity, x: Float, y: Float, dx: Float = 0f, steps: Int = 0) {
        val t = SystemClock.uptimeMillis()
        val window = activity.window.decorView
        // Every event shares the down time t.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..steps) {
            // Moves come 20 ms apart and evenly spaced: dx 380 in 4 steps moves 95 px each.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y, 0))
        }
        // The up comes 50 ms after the last move, at the full dx. With 0 steps it is a plain tap
        // 50 ms after the down.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * steps + 50, MotionEvent.ACTION_UP, x + dx, y, 0))
    }
}
