package app.cast.media

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cast.CastController
import imageload.ContextProvider
import app.connectivity.ConnectivityMonitor
import app.connection3.RemoteViewModel
import app.upnp.soap.AvTransportClient
import app.util2.getLocalIpAddress
import com.bravovik.remoteforsamsung.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaContentServer
import session.CastSession
import ui.dialog.ProgressDialogView

abstract class CastFragment : Fragment(), ContextProvider {

    val observer = StatusObserver(this, 0)
    var connection: CastController? = null

    abstract val rootLayout: ConstraintLayout?

    companion object {
        /** Returns the remote helper of the current app state, or null if the app state is not a [RemoteViewModel].  */
        @JvmStatic
        fun getSession(): ConnectivityMonitor? {
            val appState = (App.appState as? RemoteViewModel)
            return appState?.remoteHelper
        }
    }

    /** Stops observing the session, dismisses the progress dialog and then fires an "onDisconnected" callback  */
    fun disconnect() {
        getSession()?.let {
            it.source?.removeObserver(observer)
        }
        // When a dialog is shown, onDisconnected fires after its dismissal; with no dialog it
        // fires at once.
        progressDialog?.dismiss(true) {
            onDisconnected()
        } ?: onDisconnected()
    }

    /** Stops observing the session and closes the progress dialog, without the disconnect callback. */
    fun release() {
        getSession()?.source?.removeObserver(observer)
        progressDialog?.dismiss(false)
    }

    /** Returns the hosting activity as a [CastSession], or null  */
    val listener: CastSession? get() {
        return activity as? CastSession
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var didConnect = false
        // The phone's IPv4 address on its network (the TV fetches the media from it) counts as
        // connected; with none, the fragment falls back to the timeout task instead of connecting.
        getLocalIpAddress(requireContext())?.hostAddress?.let {
            didConnect = true
            com.bumptech.glide.f.z().putString("cast_last_connected_device", it)
        }
        val connectivityMonitor = getSession()
        if (didConnect && connectivityMonitor != null) {
            // Runs the connect task on the main thread, since it needs both this fragment and the
            // session monitor.
            lifecycleScope.launch(Dispatchers.Main) { ConnectAndObserveTask().run(this@CastFragment, connectivityMonitor) }
        } else {
            lifecycleScope.launch { ConnectTimeoutTask().run(this@CastFragment) }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        (connection as MediaContentServer?)?.stop()
        progressDialog?.dismiss()
        connection = null

        val connectivityMonitor = getSession()
        connectivityMonitor?.let {
            connectivityMonitor.connect(context)
            // The cast throws if the holder is not an AvTransportClient.
            val avTransportClient = (connectivityMonitor.holder as AvTransportClient)
            // Disposes the client's context, queue and callback and clears them, so the client
            // keeps no reference to this fragment after it is destroyed.
            avTransportClient.context?.dispose()
            avTransportClient.context = null
            avTransportClient.callback = null
            avTransportClient.queue?.stop()
            avTransportClient.queue = null
        }
    }

    open fun onDisconnected() {
    }

    open fun onError(e: Exception) {
    }

    /** Pops the back stack */
    fun goBack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /** Returns the progress dialog, or null  */
    val progressDialog: ProgressDialogView? get() {
        val x = rootLayout?.findViewWithTag<ProgressDialogView>("CentralProgressDialogView")
        return if (x == null) null else x
    }

}
