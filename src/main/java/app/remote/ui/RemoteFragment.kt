/*
 * Shows a remote as an image with a layer of buttons. The image is rebuilt from a Base64 string in
 * stored preferences, and a remote picker opens when no string is stored. Touches on the image
 * save the picker's current selection, and button taps send key commands. The binding exists only
 * between onCreateView and onDestroyView, so methods that use it return early when it is null.
 */
package app.remote.ui

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads2.MainActivity
import app.remote2.CacheKeys
import app.topbar.items.TaskRunnable as TopBarSetup
import app.topbar.items.ViewLifecycleCallbacks
import buttons.RemoteBtnsBinder
import com.bumptech.glide.k_2
import databinding.FragmentImageRemoteBinding as FragmentRemoteBinding
import cast.CastHost
import app.cast.CastMode
import selection.saveLastUsedRemote
import app.touch.TouchListener
import app.action.GenericKeyAction
import command.CommandType
import util.itemAt
import voice.ui.RemoteSelectView
import voice.ui.RemoteSupport

class RemoteFragment : Fragment(), CastHost, RemoteSupport, ViewLifecycleCallbacks {

    var selectedRemoteName: String? = null

    val remoteBtnClickDelegate =
        app.error2.RemoteBtnClickDelegate(::onRemoteBtnClick)

    var binding: FragmentRemoteBinding? = null

    override val remoteTab: CastMode = CastMode.REMOTE

    private val touchListener = TouchListener(::onViewClicked)

    private fun onViewClicked(view: View) = sendSelectedRemote()

    override fun sendSelectedRemote() {
        // get the selected remote
        (androidx.recyclerview.widget.a.a(this) as MainActivity?)
            ?.binding
            ?.content
            ?.findViewWithTag<RemoteSelectView>(3035)
            ?.run {
                // Nothing is saved when the picker has no adapter. The item at currRVPosition is
                // saved only if an icon is stored for its key.
                val adapter = remoteSelectAdapter ?: return
                val lastIdx = currRVPosition
                adapter.items.itemAt(lastIdx)?.also { item ->
                    val iconBytes = adapter.icons[item.key]
                    if (iconBytes != null) saveLastUsedRemote(item, iconBytes)
                }
            }
    }

    override fun refreshList() {
        androidx.recyclerview.widget.a.b(this)
    }

    override fun isTopLevel() = true

    override fun allowsBack() = true

    override fun onPageShown() {
    }

    override fun onPageHidden() {
    }

    fun bindRemoteViews() {
        // Returns early if called before onCreateView or after onDestroyView.
        val binding = binding ?: return
        binding.run {
            val lis = RemoteChangeListener(0, this@RemoteFragment, binding)
            val bk = RemoteBtnsBinder(remoteBtnClickDelegate, btnsContainer, lis, 2)
            val imageIV = remoteIV
            // The stored string is decoded with NO_WRAP and loaded as a bitmap. The CacheKeys
            // signature becomes part of Glide's cache key, so a cached image under another
            // signature is not reused. If no string is stored, the elvis operator calls
            // showRemoteSelect instead.
            com.bumptech.glide.f.z().a
                .getString("last_used_remote_iv", null)
                ?.run {
                    Base64.decode(this, Base64.NO_WRAP)
                }?.also {
                    val request = (com.bumptech.glide.Glide.with(imageIV.context)
                        .asBitmap()
                        .signature(CacheKeys.lastUsedRemote) as k_2)
                        .load(it)
                    request.into(ImageLoadListener(imageIV, bk))
                } ?: showRemoteSelect()
        }
    }

    /** Opens the remote picker sheet over the page, for a first remote. */
    private fun showRemoteSelect() {
        // Returns without showing anything if the result cannot be cast to MainActivity.
        val host = androidx.recyclerview.widget.a.a(this) as MainActivity? ?: return
        RemoteSelectView(host).also { it.callback = this }.showIn(host.binding.content)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRemoteBinding.inflate(inflater, container, false)
        // Touches on the image go to touchListener, whose callback is onViewClicked.
        binding!!.remoteIV.setOnTouchListener(touchListener)
        return binding!!.root
    }

    /** A button of the remote was tapped: its key is sent through the screen. */
    fun onRemoteBtnClick(key: String) {
        androidx.recyclerview.widget.a.a(this)?.sendCommand(GenericKeyAction(key), CommandType.NORMAL_BUTTON, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With binding cleared, bindRemoteViews returns early instead of using views that have
        // been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tbc = TopBarCallback(this, 0)
        (androidx.recyclerview.widget.a.a(this) as MainActivity?)
            ?.binding
            ?.topBar
            ?.let { topBar ->
                val context = context ?: return
                // The setup runs later on the top bar's message queue. Nothing is posted when the
                // fragment has no context.
                topBar.post(TopBarSetup(this, topBar, context, tbc, 6))
            }
    }
}
