package com.bravovik.remoteforsamsung

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.config.ConfigHolder
import app.discovery.ServiceSearcher
import app.network.NetworkReceiver
import com.bravovik.remoteforsamsung.search.SearchActivityNew
import com.bravovik.remoteforsamsung.startup.RootActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The host side of the tests and of the start command: the phone's network and the app's run. */
object AppHost {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The screens opened in this run, the front one last. */
    val screens = ArrayList<ActivityController<out Activity>>()

    /** What a new process starts without: the app's static state left by the previous test's app. */
    fun newProcess() {
        ConfigHolder.instance = null
        com.bumptech.glide.d.a_2 = null
        app.remote.session.RemoteSessionHandler.remoteMapCache = null
        NetworkReceiver.getInstance().apply { registered = false; observers = null }
        screens.clear()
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
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // the app's clock moves with the real one, so its animations and delays run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next screen the app starts within [millis], or null. */
    fun nextScreen(millis: Long = 10_000): Intent? {
        var next: Intent? = null
        runUntil(millis) { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** Starts the app from RootActivity (consent, config, sign-in) up to its first screen, and returns that screen's intent. */
    fun startApp(): Intent {
        open<RootActivity>(Intent(context, RootActivity::class.java))
        return nextScreen()!!
    }

    /** Starts the screen that [intent] names, as the system would: the one left behind goes to the background, or away if it finished. */
    fun <T : Activity> open(intent: Intent): T {
        screens.lastOrNull()?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        announceNetwork()
        return controller.get()
    }

    /** From the app's start, the search screen (the Smart TV choice's next screen). */
    fun openSearch(): SearchActivityNew {
        startApp()
        return open(Intent(context, SearchActivityNew::class.java))
    }

    /** Closes the screens that are still up, and with them the search they run. */
    fun closeAll() {
        screens.reversed().forEach { if (it.get().isDestroyed.not()) it.pause().stop().destroy() }
        screens.clear()
        ServiceSearcher.instance.stopSearch(shouldReportAsDone = false)
    }

    /**
     * A finger's tap at the middle of [view], through the screen's window as the system delivers it;
     * with [dx], a drag from there that far to the right, in [steps] moves.
     */
    fun tap(activity: Activity, view: View, dx: Float = 0f, steps: Int = 0) {
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        tapAt(activity, xy[0] + view.width / 2f, xy[1] + view.height / 2f, dx, steps)
    }

    /** A finger's tap (or drag, as [tap]) at [x],[y] of the screen's window. */
    fun tapAt(activity: Activity, x: Float, y: Float, dx: Float = 0f, steps: Int = 0) {
        val t = SystemClock.uptimeMillis()
        val window = activity.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..steps) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x + dx * i / steps, y, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * steps + 50, MotionEvent.ACTION_UP, x + dx, y, 0))
    }
}
