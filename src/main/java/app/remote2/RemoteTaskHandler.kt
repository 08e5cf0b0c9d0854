/*
 * One class serves several unrelated roles chosen by the constructor, sharing a type code and two
 * mutable fields, flag and target, whose meaning depends on which method is called. target may be
 * a wrapped ResultSink, a main-thread Handler, a StringBuilder, a RemoteControlFragment or an
 * EventSender, and each method casts it to what it needs, so calling a method on the wrong
 * construction throws ClassCastException. flag acts as a closed marker for result delivery, a
 * first-item marker when joining indexes, a recycle guard or a skip-logging marker, depending on
 * the role. restoreLastDevice loads a TV's button commands from stored preset values or a gzipped
 * JSON asset and writes them into a cached map and preferences.
 */
package app.remote2

import rpc.ResultSink
import rpc.IoUtils
import rpc.Resource
import rpc.Channel
import app.connectivity.IndexedElement
import app.connectivity.RecyclerCallback
import app.pelratro.ListHost
import app.pelratro.RemoteControlFragment
import app.multiplex.MultiHandler
import app.ui.selection.ItemBinder
import app.ui.selection.SelectionViewHolder
import com.bumptech.glide.f
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhe
import com.bravovik.remoteforsamsung.R
import app.databinding.PelraTroListItemNewBinding as ItemBinding
import databinding.TvListBinding
import app.cast.media.DispatchRunnable as CallbackRunnable
import eventlog.LogEvent
import eventlog.LogPriority
import eventtransport.EventSender
import app.model.ListItem
import app.remote.session.RemoteSessionHandler as RemoteCache
import util.ViewAnimations
import views.setTextColorRes
import remoteconfig.RemoteConfig
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.util.logging.Level
import java.util.zip.GZIPInputStream
import org.json.JSONException
import org.json.JSONObject

class RemoteTaskHandler : ResultSink, RecyclerCallback, ItemBinder {
    @JvmField
    val type: Int
    @JvmField
    var flag: Boolean = false
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null and flag false; the caller fills them through the fields or the
     * properties below.
     */
    constructor(type: Int) {
        this.type = type
    }

    /** The page of the TV list. */
    var host: Any?
        get() = target
        set(value) {
            target = value
        }

    /** Whether the TV list takes taps. */
    var enabled: Boolean
        get() = flag
        set(value) {
            flag = value
        }

    /**
     * host is another name for target, and enabled and isReady are other names for flag, so
     * setting one changes the other names for the same field.
     */
    var isReady: Boolean
        get() = flag
        set(value) {
            flag = value
        }

    /** Whether the TV list is shown. */
    fun isShowing(binding: TvListBinding): Boolean = binding.tvListRV.visibility == android.view.View.VISIBLE

    constructor(type: Int, target: Any?, flag: Boolean) {
        this.type = type
        this.target = target
        this.flag = flag
    }

    /**
     * Wraps a Channel as type 2 with flag false.
     */
    constructor(channel: Channel) {
        this.type = 2
        this.target = channel
    }

    constructor() {
        this.type = 0
        // The Handler runs on the main looper, so the messages recycleOrPost sends are handled on
        // the main thread.
        target = Handler(Looper.getMainLooper(), MessageCallback(0))
    }

    constructor(target: StringBuilder) {
        this.type = 3
        this.target = target
        // flag starts true so appendIndex writes no separator before the first index.
        flag = true
    }

    override fun closeQuietly(socket: Resource) {
        if (flag) {
            // Once closed, late resources are only closed and never delivered
            if (socket is Closeable) {
                with(socket) {
                    val resource = this as Closeable
                    try {
                        resource.close()
                    } catch (e: IOException) {
                        // A close failure is logged and swallowed, never thrown.
                        IoUtils.logger.log(Level.WARNING, "exception caught in closeQuietly", e)
                    }
                    return
                }
            }
        } else {
            // While flag is false every resource is passed on to the wrapped sink.
            val resultSink = target as ResultSink
            resultSink.closeQuietly(socket)
        }
    }

    @Throws(IOException::class, JSONException::class)
    override fun restoreLastDevice(`obj`: Any) {
        val targetListItem = `obj` as ListItem
        val handler: Any? = target
        val listHost = handler as ListHost?
        if (listHost == null) return
        val list = (listHost as RemoteControlFragment).context
        if (list == null) return

        // The preset item is built from the stored "original_" values
        val presetItemTitle = list.getString(R.string.preset_item_title)
        val `object`: JSONObject

        if (targetListItem.title == presetItemTitle) {
            val resetUid = list.getString(R.string.cached_reset_uid)
            // A missing preference falls back to an empty string, and the !! only guards the
            // platform type.
            val resetUidOriginal = f.z().getString("original_$resetUid", "")!!

            val resetCode = list.getString(R.string.cached_reset_code)
            val resetCodeOriginal = f.z().getString("original_$resetCode", "")!!

            `object` = JSONObject().apply {
                put(list.getString(R.string.cached_reset_uid), resetUidOriginal)
                put(list.getString(R.string.cached_reset_code), resetCodeOriginal)
            }
        } else {
            // Other items are read from the gzipped asset whose path comes from the remote config
            if (ViewAnimations.cachedConfig == null) {
                // The remote config is wrapped once in a MultiHandler of kind 27 and cached in
                // ViewAnimations, so later calls reuse it.
                val config = MultiHandler(27, false)
                config.target = MultiHandler.createRemoteConfig()
                ViewAnimations.cachedConfig = config
                MultiHandler.createRemoteConfig()
            }
            val competitorBanners = ViewAnimations.cachedConfig!!

            val path = (competitorBanners.target as RemoteConfig).getValue("last_connected_device_path").asString()

            val `is` = list.assets.open(path)
            val gzipInputStream = GZIPInputStream(`is`)
            // use closes the reader and with it the gzip and asset streams; read errors surface as
            // IOException, and getJSONObject throws JSONException when the title is not a key.
            val string = InputStreamReader(gzipInputStream, Charsets.UTF_8).buffered().use { inputStreamReader ->
                inputStreamReader.readText()
            }

            `object` = JSONObject(string).getJSONObject(targetListItem.title)
        }

        val listHost1 = target as ListHost?
        if (listHost1 != null) {
            val fragment = listHost1 as RemoteControlFragment
            val binding = fragment.binding
            if (binding != null) {
                val ivArrow = binding.expandListIV
                RemoteControlFragment.rotateArrow(ivArrow)

                val itemTitle = targetListItem.title
                val clTvList = binding.clTvList
                // The list counts as expanded only when its alpha is exactly 0.5.
                val isExpanded = (clTvList.getAlpha() == 0.5F)
                fragment.updateDisplay(itemTitle, isExpanded)

                // The map is loaded lazily once into RemoteCache; if it stays null, no commands or
                // selection are saved.
                if (RemoteCache.remoteMapCache == null) {
                    RemoteCache.remoteMapCache =
                        f.z().getMap("last_used_remote_map")
                }

                val remoteMap = RemoteCache.remoteMapCache
                if (remoteMap != null) {
                    val jsonObject = `object`
                    // Each key in external_tv_btns_list is looked up in the JSON object; a missing
                    // key stores an empty string, so for a key "power" both the map and
                    // "latest_power" always get an entry.
                    val chipKeys = f.z().getList("external_tv_btns_list")!! as List<String>
                    for (key in chipKeys) {
                        val cmdFromMap = try {
                            jsonObject.getString(key)
                        } catch (_: Exception) {
                            ""
                        }
                        remoteMap.put(key, cmdFromMap ?: "")

                        f.z().putString("latest_$key", cmdFromMap ?: "")
                    }

                    // The selected title is saved only when the map was available.
                    f.z().putString("last_selected_tv", targetListItem.title)
                }
            }
        }
    }

    override fun bindItem(selectionViewHolder: SelectionViewHolder, obj: Any, flag: Boolean, flag1: Boolean) {
        val listItem = obj as ListItem
        val binding = selectionViewHolder.viewBinding as ItemBinding
        val listHost = binding.tv
        listHost.setText(listItem.title)
        val tvTitle = listHost
        val root = binding.root
        // A true flag marks the selected row, which gets the selected background and a fixed text
        // color; other rows clear the background and use white text.
        if (flag) {
            root.setBackgroundResource(R.drawable.bg_combo_item_selected)
            tvTitle.setTextColor(Color.parseColor("#5A5AFF"))
        } else {
            root.setBackground(null)
            tvTitle.setTextColorRes(R.color.white)
        }
    }

    override fun appendIndex(`in`: IndexedElement, i: Int) {
        val flag1 = flag
        val handler: Any? = target
        val listHost = handler as StringBuilder
        // The first call clears flag and writes no separator, so indexes 3, 5, 7 build "3, 5, 7".
        if (flag1) {
            flag = false
        } else {
            listHost.append(", ")
        }
        listHost.append(i)
    }

    // Animates the TV list away when it is visible; returns whether it was
    fun collapseTvList(binding: TvListBinding): Boolean {
        val list = binding.tvListRV
        // Visibility 0 is View.VISIBLE; only then is the list collapsed, with a kind-12 callback
        // runnable wrapping this object.
        if (list.getVisibility() == 0) {
            ViewAnimations.collapse(list, 0L, CallbackRunnable(this, 12), 0, 5)
            return true
        }
        return false
    }

    // Recycles right away unless a recycle is already running or posting is forced;
    // otherwise the resource is handed to the main-thread handler
    @Synchronized
    fun recycleOrPost(resource: Recyclable, forcePost: Boolean) {
        if (flag || forcePost) {
            // Message what 1 carries the resource to the main-thread Handler made by the
            // no-argument constructor.
            val message = (target as Handler).obtainMessage(1, resource)
            message.sendToTarget()
        } else {
            // flag is true during recycle, so a recycle requested meanwhile is posted to the
            // handler instead of nested; the method is synchronized on this object.
            flag = true
            resource.recycle()
            flag = false
        }
    }

    fun logBillingEvent(
        controller: zzhe,
    ) {
        val flag = flag
        // A true flag means logging is skipped.
        if (flag) {
            android.util.Log.w("BillingLogger", "Skipping logging since initialization failed.")
        } else {
            try {
                val event = LogEvent(
                    controller,
                    LogPriority.DEFAULT
                )
                (target as EventSender).send(event, androidx.media3.extractor.flv.a(25))
            } catch (e: Throwable) {
                android.util.Log.w("BillingLogger", "logging failed.")
            }
        }
    }

    override fun onConnected(z: Boolean) {
        // onConnected and onFailure set flag before forwarding, so resources that reach
        // closeQuietly afterward are closed instead of delivered.
        flag = true
        (target as ResultSink).onConnected(z)
    }

    override fun onStatusChanged(i: Int) {
        (target as ResultSink).onStatusChanged(i)
    }

    override fun onFailure(th: Throwable?) {
        flag = true
        (target as ResultSink).onFailure(th)
    }

    override fun toString(): String {
        val t = target
        // Only type 5 has its own text: FALL_THROUGH when flag is true, otherwise target's string,
        // which is "null" for a null target.
        return when (type) {
            5 -> {
                if (flag) "FALL_THROUGH" else t.toString()
            }

            else -> {
                super.toString()
            }
        }
    }
}

/** The title a TV list row shows: the item's name. */
private val ListItem.title: String
    get() = name
