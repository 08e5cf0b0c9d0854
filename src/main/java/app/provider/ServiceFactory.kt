/*
 * Returns a value chosen by the constructor's `kind`, answers map requests with null, picks a
 * module source from remote and local versions, and loads the last-used remote IDs. Two provider
 * entry points, `get` and `zza`, branch on `kind` separately, so one `kind` can choose different
 * things in each. `requestLastUsed` shares a static cache on `RemoteSessionHandler` that it fills
 * once and then reuses.
 */
package app.provider

import android.content.Context
import android.os.Looper

import com.bumptech.glide.f
import com.google.android.gms.common.api.internal.v_2
import measurement.zzmz
import measurement.zznk
import measurement.zznx
import measurement.zzpa

import config.Config
import app.topstrip.ui2.BankItemsCallback
import listeners.ResultListener
import loader.RemoteMapLoader
import module.ModuleVersions
import module.SelectionPolicy
import options.RequestOptions
import remotes.RemoteMapSource
import results.Outcome
import selection.ModuleSelection
import app.remote.session.RemoteSessionHandler
import suppliers.ValueSupplier
import values.ProvidedValue

import javax.inject.Provider

class ServiceFactory(val kind: Int) : v_2, ResultListener, RemoteMapSource, SelectionPolicy, Provider<Any>, ValueSupplier {

    /**
     * The callback runs at once, on the caller's thread, with null and no lookup; the overload
     * below does the same and ignores its options.
     */
    override fun request(context: Context, id: String, callback: (HashMap<*, *>?) -> Unit) {
        callback.invoke(null)
    }

    override fun requestWithOptions(
        context: Context,
        id: String,
        callback: (HashMap<*, *>?) -> Unit,
        options: RequestOptions
    ) {
        callback.invoke(null)
    }

    override fun onResult(outcome: Outcome) {
    }

    override fun selectModule(
        context: Context?,
        moduleId: String?,
        versions: ModuleVersions?
    ): ModuleSelection {
        // Remote wins over local: a nonzero remote version gives 1, else a nonzero local version
        // gives -1, and if both are zero `selection` stays at the `ModuleSelection` default.
        // Example: remote 0, local 4 gives localVersion 4 and selection -1.
        var result = ModuleSelection()
        // `versions` must not be null, or `!!` throws NullPointerException; `localVersion` is only
        // queried when the remote version is zero.
        result.remoteVersion = versions!!.remoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        } else {
            result.localVersion = versions.localVersion(context, moduleId)
            if (result.localVersion != 0) {
                result.selection = -1
            }
        }
        return result
    }

    override fun get(): Any {
        // Only kind 9 yields `Config.DEFAULT`; every other kind, including 14 to 28, yields a new
        // `ProvidedValue(1)`.
        return when (kind) {
            9 -> Config.DEFAULT
            else -> ProvidedValue(1)
        }
    }

    override fun zza(): Any {
        // Kinds 14 through 28 each map to one call; any other kind, 9 included, takes the last
        // branch. The `toInt()` branches return a boxed Int.
        return when (kind) {
            14 -> zznx.zzc()
            15 -> zznx.zzb()
            16 -> zzmz.zzay()
            17 -> zzmz.zzar()
            18 -> zzmz.zzr()
            19 -> zzmz.zze()
            20 -> zzmz.zzs()
            21 -> zzmz.zzz()
            22 -> zzmz.zzg().toInt()
            23 -> zznk.zzd()
            24 -> zzpa.zzd()
            25 -> zzpa.zzb()
            26 -> zznk.zze()
            27 -> zzmz.zzm().toInt()
            28 -> zzmz.zzn().toInt()
            else -> zzmz.zzh().toInt()
        }
    }

    override suspend fun requestLastUsed(context: Context, callback: BankItemsCallback) {
        // Load the cached map of last used remotes on first access
        if (RemoteSessionHandler.remoteMapCache == null) {
            // The lookup runs on each call until it returns non-null, and the cache is then
            // reused.
            RemoteSessionHandler.remoteMapCache = f.z().c("last_used_remote_map")
        }
        // A null cache passes null IDs to the loader.
        val remoteIds = RemoteSessionHandler.remoteMapCache?.keys?.toList()
        val uidMap = RemoteMapLoader.load(context, remoteIds)
        callback.invoke(uidMap)
    }

    companion object {

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a Looper gets null from `myLooper()`, so it counts as not main.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
