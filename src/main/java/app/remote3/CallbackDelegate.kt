/*
 * One object implements several unrelated callback interfaces by casting a single untyped delegate
 * to whatever type each callback needs. The constructor used must therefore store a delegate of
 * the type the later callbacks expect, and a mismatch fails only when a callback casts it. The
 * index and item callbacks forward to the object returned by c() on a K2.a delegate.
 * onServiceAdded hands a send for the current device to an activity's lifecycleScope, and the
 * billing result handler relays the response code and then finishes the activity.
 */
package app.remote3

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.discovery.DiscoveryListener
import app.action.OnlineContainerHost as OnlineContainer
import app.online.SavedDeviceSendCoroutine
import app.services.ServiceIdentifier
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzb
import com.bravovik.remoteforsamsung.App
import com.bravovik.remoteforsamsung.adapters.smart.devices.saveddevices.SavedContactableDevice
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity
import java.io.IOException
import javax.inject.Provider

class CallbackDelegate : m3.r_2, L8.n_2, Provider<String>, ActivityResultCallback<ActivityResult>, DiscoveryListener, y1.P {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    override fun a(index: Int, item: G7.r0_2?) {
        (delegate as K2.a).c().a(index, item)
    }

    override fun b() {}

    /**
     * The delegate must be a y1.r1_2; name and headers are dropped, and only status, error and
     * response are passed on with true.
     */
    override fun c(name: String?, status: Int, error: IOException?, response: ByteArray?, headers: Map<*, *>?) {
        (delegate as y1.r1_2).u(true, status, error, response)
    }

    override fun d(index: Int, item: G7.r0_2?) {
        (delegate as K2.a).c().d(index, item)
    }

    override fun e(index: Int): W2.g_2? {
        return (delegate as K2.a).c().e(index)
    }

    override fun onDeviceSaved(service: ServiceIdentifier?, savedDevice: SavedContactableDevice, create: Boolean) {}

    override fun onServiceAdded(service: ServiceIdentifier) {
        val device = App.currentDevice
        if (device == null) {
            return
        }
        val ip = device.ip
        if (service.ip == ip && device.addServiceIdentifier(service)) {
            val container = delegate as OnlineContainer?
            if (container != null) {
                // The delegate must be a SmartOnlineContainerActivity, whose lifecycleScope is
                // passed along with a SavedDeviceSendCoroutine for the same device.
                val lifecycleScope = (container as SmartOnlineContainerActivity).lifecycleScope
                x9.D_2.t(lifecycleScope, x9.M_2.b, SavedDeviceSendCoroutine(device, null), 2)
            }
        }
    }

    override fun get(): String {
        // A null package name from the provided Context throws here rather than escaping through
        // the non-null String return.
        val packageName: String? = ((delegate as Provider<*>).get() as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    override fun h(index: Int) {}

    override fun i(classId: S8.b, source: y8.a?): L8.l_2? {
        // The flag is set on a match and never cleared, so it records whether that class id was
        // seen at least once; null is returned in every case.
        if (classId == C8.y_2.b_2) {
            (delegate as kotlin.jvm.internal.Ref.BooleanRef).element = true
        }
        return null
    }

    override fun j(index: Int) {
        (delegate as K2.a).c().j(index)
    }

    override fun k(item: C2.A_2?) {
        (delegate as K2.a).c().k(item)
    }

    override fun l() {}

    override fun m(item: C2.A_2?) {
        (delegate as K2.a).c().m(item)
    }

    fun addToIndex(collection: j3.n_2): Boolean {
        // Passes whether a_2.size is odd to the check, so a size of 3 gives true and a size of 2
        // gives false.
        com.bumptech.glide.d.p(collection.a_2.size % 2 == 1, "Expected a collection path.")
        val collectionId: String = collection.e()
        val parent = collection.j() as j3.n_2
        // This needs the map made by the Int constructor with any value other than 4; the HashSet
        // form fails this cast.
        val index = delegate as HashMap<String, HashSet<j3.n_2>>
        var set = index.get(collectionId)
        if (set == null) {
            set = HashSet<j3.n_2>()
            index.put(collectionId, set)
        }
        // Returns false when the parent is already filed under this id.
        return set.add(parent)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = delegate as ProxyBillingActivityV2
        val data = result.data
        // A missing intent, missing extras or a missing RESPONSE_CODE key all yield 6.
        val responseCode: Int = data?.extras?.getInt("RESPONSE_CODE", 6) ?: 6
        val callback = ProxyBillingActivityV2::class.java.getDeclaredField("zzc").apply { isAccessible = true }.get(activity) as android.os.ResultReceiver?
        if (callback != null) {
            callback.send(responseCode, if (data == null) null else data.extras)
        }
        // Warns when either code is off, so resultCode -1 (RESULT_OK) with responseCode 6 still
        // logs.
        if (result.resultCode != -1 || responseCode != 0) {
            android.util.Log.w("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result.resultCode + " and billing's responseCode: " + responseCode)
        }
        // Runs on every path, after any relay to the receiver.
        activity.finish()
    }

    constructor(client: y1.r1_2?, name: String?) {
        this.delegate = client
    }

    // Type 4 holds a plain set, any other type a map of collection ids to parent paths
    constructor(i: Int) {
        // Any value but 4, such as 0 or 5, builds the map form that addToIndex needs.
        this.delegate = if (i == 4) HashSet<Any?>() else HashMap<String, HashSet<j3.n_2>>()
    }

    constructor()
}
