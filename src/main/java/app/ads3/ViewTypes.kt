/*
 * Bundles many small interface implementations into one class. Many of its instance methods are
 * helpers for DiscreteScrollLayoutManager that read and shift only the y coordinate of points.
 * Alongside them are a GIF-to-file writer, a ByteBuffer media source and a container factory. The
 * kind field is read only by v(); every other instance method ignores it. The companion holds
 * standalone routines. launchOverlayIntent turns intent data into an ACTION_VIEW Intent and hands
 * it to launchIntent. openAdOverlay either routes a click through launchOverlayIntent or starts
 * AdActivity with the overlay parcel.
 */
package app.ads3

import B.J_2
import D0.p_2
import E7.r_2
import G0.s_2
import H0.M_2
import H0.U_2
import I.H_2
import I0.d
import O.g_2
import O.n_2
import O3.m_2
import remotes.RemoteCategory
import remote.RemoteKey
import j9.G_2
import j9.S_2
import j9.b0_2
import j9.e0_2
import j9.x_2
import z.k_2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentSkipListMap

import org.json.JSONObject

/**
 * kind is the only state, so one instance can serve every implemented interface at once without
 * calls interfering.
 */
class ViewTypes(@JvmField val kind: Int) : E7.c_2, H_2, d, SuccessContinuation<Void, Boolean>, L0.d, k_2, g_2, n_2, m_2, R2.c_2 {

    /**
     * The source argument is not read; this constructor always yields kind 11, which falls to the
     * LinkedHashMap branch of v().
     */
    constructor(source: I0.e_2) : this(11)

    override fun a(listener: O.i_2) {
        listener.onStart()
    }

    /**
     * Returns the height and ignores the width, so sizes are measured along the vertical dimension
     * for this orientation.
     */
    override fun b(width: Int, height: Int) = height

    override fun c(direction: Int, amount: Int, point: Point) {
        val y = point.y
        // Only y moves, by the value A6.a.e computes from direction and amount; x is written back
        // unchanged.
        point.set(point.x, A6.a.e(direction, amount) + y)
    }

    override fun d(center: Point, halfWidth: Int, halfHeight: Int, height: Int, extraSpace: Int): Boolean {
        val y = center.y
        // A child centred at y spans y - halfHeight to y + halfHeight and counts when that span
        // overlaps -extraSpace to height + extraSpace. E.g. height 1000, extraSpace 200,
        // halfHeight 100: y 1250 gives top 1150 < 1200, true; y 1350 gives top 1250, false.
        return y - halfHeight < height + extraSpace && y + halfHeight > -extraSpace
    }

    /**
     * Always returns a fresh result from createDefaultConfig, expiring one hour after this call.
     */
    override fun e(provider: X1.e_2, json: JSONObject): R2.a = createDefaultConfig(provider)

    override fun f(value: Int) = value

    override fun g(width: Int, height: Int) = height

    /**
     * Signed distance along y from the point to centerY, positive when the point lies above the
     * centre. E.g. centerY 500 and point.y 300 give 200.
     */
    override fun h(point: Point, centerX: Float, centerY: Float): Float = centerY - point.y

    override fun i(width: Int, height: Int) = height

    /**
     * Always 0, whatever value is passed.
     */
    override fun j(value: Int) = 0

    override fun k(retriever: MediaMetadataRetriever, source: Any) {
        // A source that is not a ByteBuffer throws ClassCastException here. The buffer is passed
        // to I.G_2, and that result becomes the retriever's data source.
        val buffer = source as ByteBuffer?
        retriever.setDataSource(I.G_2(buffer))
    }

    override fun l(listener: O.i_2) {
    }

    override fun m() = true

    override fun n(options: z.h) = 1

    override fun o(offset: Int, proxy: r_2) {
        // Scrolling moves the children of proxy.a vertically by offset; nothing horizontal is
        // touched.
        proxy.a.offsetChildrenVertical(offset)
    }

    /**
     * Reports whether items remain beyond the attached children at either end, judged against a
     * band that extends manager.f past both edges.
     */
    override fun p(manager: DiscreteScrollLayoutManager): Boolean {
        val firstChild: View = manager.B.a.getChildAt(0)
        val lastChild: View = manager.B.a.getChildAt(manager.B.a.childCount - 1)
        // E.g. height 1000 and f 300 give a band from -300 to 1300.
        val topEdge: Int = -manager.f
        val bottomEdge: Int = manager.height + manager.f
        // Room above exists when the first attached child starts inside the band and is not
        // adapter item 0; room below mirrors this with the last child and the last item.
        val canScrollUp =
            manager.getDecoratedTop(firstChild) > topEdge && manager.getPosition(firstChild) > 0
        val canScrollDown =
            manager.getDecoratedBottom(lastChild) < bottomEdge && manager.getPosition(lastChild) < manager.itemCount - 1
        return canScrollUp || canScrollDown
    }

    override fun q(resource: Any, file: File, options: z.h): Boolean {
        // asReadOnlyBuffer gives a view with its own position, so writing it to the file through
        // V.b.d leaves the drawable's buffer position untouched.
        val drawable = (resource as J_2).get() as M.c_2
        return try {
            V.b.d(drawable.a.a.a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun r(center: Point, offset: Int, out: Point) {
        // Moves the centre up by offset into out. E.g. centre (100, 500) with offset 50 gives
        // (100, 450).
        out.set(center.x, center.y - offset)
    }

    override fun s() = false

    // The same helper members under the names that app.http.HttpHelper gives these interfaces.
    override fun resolveIndex(i: Int, i2: Int) = b(i, i2)
    override fun shiftPosition(i: Int, i2: Int, point: Point) = c(i, i2, point)
    override fun isVisible(point: Point, i: Int, i2: Int, i3: Int, i4: Int) = d(point, i, i2, i3, i4)
    override fun getExtraSpace(i: Int) = j(i)
    override fun mapIndex(i: Int, i2: Int) = g(i, i2)
    override fun computeDistance(point: Point, f: Float, f2: Float) = h(point, f, f2)
    override fun computeOffset(i: Int, i2: Int) = i(i, i2)
    override fun identity(i: Int) = f(i)
    override fun offsetChildren(i: Int, rVar: r_2) = o(i, rVar)
    override fun canScroll(discreteScrollLayoutManager: DiscreteScrollLayoutManager) = p(discreteScrollLayoutManager)
    override fun subtractOffset(point: Point, i: Int, point2: Point) = r(point, i, point2)
    override fun release(obj: Any?) {}
    override fun supportsPreview() = s()
    override fun isSupported() = m()

    override fun then(result: Void?): Task<Boolean> {
        // A SuccessContinuation runs only after the previous task succeeds, so the chained task
        // then always resolves to true.
        return Tasks.forResult(true)
    }

    // The container type depends on the kind this instance was created with
    override fun v(): Any = when (kind) {
        // Kind 21 gives an insertion-ordered set. Kind 22 gives a sorted concurrent map, whose
        // keys must be mutually comparable and non-null. Every other kind, including 11, gives an
        // insertion-ordered map.
        21 -> LinkedHashSet<Any?>()
        22 -> ConcurrentSkipListMap<Any, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }

    /**
     * The cast to List<E2.b> is unchecked, so an element of another type fails only when the loop
     * reads it. Output keeps the registrar's order, and components whose a is null pass through
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    fun processComponents(registrar: ComponentRegistrar): List<*> {
        val list = ArrayList<Any?>()
        for (component in registrar.components as List<E2.b>) {
            var current = component
            val name = current.a
            if (name != null) {
                // Only the sixth constructor argument is replaced, by D6.a(2, name, current);
                // every other field is copied from current.
                val factory = D6.a(2, name, current)
                current = E2.b(name, current.b, current.c, current.d, current.e, factory, current.g)
            }
            list.add(current)
        }
        return list
    }

    override fun zza(serviceName: String): Boolean {
        // Calls start() on a new B0.c_2 and returns true at once, without waiting for any outcome.
        B0.c_2(serviceName, 1).start()
        return true
    }

    companion object {
        @JvmStatic
        fun launchOverlayIntent(
            context: Context,
            intentData: G0.d?,
            inAppPurchaseListener: G0.a?,
            purchaseAvailabilityListener: s_2?
        ): Boolean {
            // Null intent data ends the launch with false before zzbep.zza or any listener is
            // touched.
            if (intentData == null) {
                I0.h.g("No intent data for launcher overlay.")
                return false
            }
            zzbep.zza(context)
            // q selects launchIntent's mode; when it is true, only the Intent's data Uri is used.
            val isIntent: Boolean = intentData.q
            // A ready-made Intent in o takes precedence: none of the URL, type, package, component
            // or flag fields are applied to it.
            if (intentData.o != null) {
                return launchIntent(
                    context,
                    intentData.o,
                    inAppPurchaseListener,
                    purchaseAvailabilityListener,
                    isIntent
                )
            }
            val intent = Intent()
            // A null or empty URL aborts with false, since the ACTION_VIEW intent has nothing to
            // view.
            val url =
                if (TextUtils.isEmpty(intentData.b_2)) null else intentData.b_2
            if (url == null) {
                I0.h.g("Open GMSG did not contain a URL.")
                return false
            }
            val mimeType =
                if (TextUtils.isEmpty(intentData.c)) null else intentData.c
            // Setting data alone clears any type on an Intent, so setDataAndType is needed to keep
            // both.
            if (mimeType != null) {
                intent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                intent.data = Uri.parse(url)
            }
            intent.action = Intent.ACTION_VIEW
            val packageName =
                if (TextUtils.isEmpty(intentData.d)) null else intentData.d
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            val component =
                if (TextUtils.isEmpty(intentData.e)) null else intentData.e
            if (component != null) {
                // The limit of 2 keeps any further slashes in the class part. E.g.
                // "com.app/com.app.Main" gives package "com.app" and class "com.app.Main", while a
                // string without a slash returns false.
                val splitIntent = component.split("/", limit = 2)
                if (splitIntent.size < 2) {
                    I0.h.g("Could not parse component name from open GMSG: $component")
                    return false
                }
                intent.setClassName(splitIntent[0], splitIntent[1])
            }
            val uri =
                if (TextUtils.isEmpty(intentData.f)) null else intentData.f
            var flags = 0
            if (uri != null) {
                try {
                    // Flags parse as a decimal Int, and a bad value leaves 0, so addFlags adds
                    // nothing. E.g. "268435456" adds FLAG_ACTIVITY_NEW_TASK.
                    flags = uri.toInt()
                } catch (e: NumberFormatException) {
                    I0.h.g("Could not parse intent flags.")
                }
                intent.addFlags(flags)
            }
            // The zzeA flag wins when both flags are on, applying NEW_TASK and the opt-out extra;
            // the casts throw if a lookup returns a non-Boolean.
            if (E0.s_2.d.c.zza(zzbep.zzeA) as Boolean) {
                context.let {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
                }
            } else if (E0.s_2.d.c.zza(zzbep.zzez) as Boolean) {
                p_2.B.c
                U_2.D(context, intent)
            }
            return launchIntent(
                context,
                intent,
                inAppPurchaseListener,
                purchaseAvailabilityListener,
                isIntent
            )
        }

        @JvmStatic
        fun launchIntent(
            context: Context,
            intent: Intent,
            inAppPurchaseListener: G0.a?,
            purchaseAvailabilityListener: s_2?,
            isIntent: Boolean,
        ): Boolean {
            val errorMessage: Int
            // In this mode only the data Uri reaches U_2.B. Its Int result goes to zzb, and only 5
            // counts as success. ActivityNotFoundException is mapped to 6.
            if (isIntent) {
                val data = intent.data
                errorMessage = try {
                    p_2.B.c
                    val result = U_2.B(
                        context,
                        data
                    )
                    // zzg is reached only when U_2.B did not throw.
                    inAppPurchaseListener?.zzg()
                    result
                } catch (e: ActivityNotFoundException) {
                    I0.h.g(e.message)
                    6
                }
                purchaseAvailabilityListener?.zzb(errorMessage)
                return errorMessage == 5
            }
            // Otherwise the full Intent is started. The listener receives zza(true) or zza(false),
            // and exceptions other than ActivityNotFoundException propagate.
            return try {
                M_2.k(
                    "Launching an intent: " + intent.toUri(
                        0
                    )
                )
                p_2.B.c
                U_2.p(context, intent)
                inAppPurchaseListener?.zzg()
                purchaseAvailabilityListener?.zza(true)
                true
            } catch (e: ActivityNotFoundException) {
                I0.h.g(e.message)
                purchaseAvailabilityListener?.zza(false)
                false
            }
        }

        @JvmStatic
        fun openAdOverlay(context: Context, aoi: AdOverlayInfoParcel, notifyOverlayOpened: Boolean) {
            // Type 4 with no c skips AdActivity. It notifies b_2 and B when present, then opens
            // the intent data directly.
            if (aoi.r == 4 && aoi.c == null) {
                aoi.b_2?.onAdClicked()
                aoi.B?.zzdG()
                val activity: Activity? = aoi.d.zzi()
                val intentData = aoi.a
                // The activity from aoi.d is used only when q is set and an activity exists;
                // otherwise the caller's context launches.
                val context2 = if (intentData != null && intentData.q && activity != null) activity else context
                p_2.B.a
                val resultListener = intentData?.p
                launchOverlayIntent(context2, intentData, aoi.p, resultListener)
                return
            }
            // Every other case starts AdActivity in the caller's package and passes the whole
            // overlay parcel along.
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                aoi.t.d
            )
            intent.putExtra("shouldCallOnOverlayOpened", notifyOverlayOpened)
            // The parcel sits in a one-entry Bundle stored under the same key as the extra itself,
            // so the receiver reads a Bundle first and the parcel from it.
            val extras = Bundle(1)
            extras.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", aoi)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", extras)
            // A context that is not an Activity has no task to start into, so NEW_TASK is required
            // there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            p_2.B.c
            U_2.p(context, intent)
        }

        @JvmStatic
        fun findByKey(key: String): RemoteCategory? {
            // Linear scan that returns the first category with an equal key, or null when none
            // matches.
            for (remoteCategory in RemoteCategory.values()) {
                if (remoteCategory.key == key) return remoteCategory
            }
            return null
        }

        @JvmStatic
        fun fromButtonTag(buttonTag: Int): RemoteKey {
            // Tags 0 to 6 map to fixed keys; any other tag throws RuntimeException.
            return when (buttonTag) {
                0 -> RemoteKey.SELECT
                1 -> RemoteKey.BACK
                2 -> RemoteKey.HOME
                3 -> RemoteKey.END
                4 -> RemoteKey.START
                5 -> RemoteKey.REWIND
                6 -> RemoteKey.FASTFORWARD
                else -> throw RuntimeException("What is this btn tag: $buttonTag" + buttonTag)
            }
        }

        // Default settings that expire one hour from now
        @JvmStatic
        fun createDefaultConfig(provider: X1.e_2): R2.a {
            // 60 * 60 * 1000 is 3,600,000 ms, one hour past the current wall-clock time; all other
            // arguments are fixed.
            return R2.a(
                System.currentTimeMillis() + 60 * 60 * 1000,
                E9.i_2(8),
                B.n_2(true, false, false),
                10.0,
                1.2,
                60,
            )
        }

        @JvmStatic
        fun computeProjection(
            typeParameter: t8.S_2,
            typeAttr: H8.a,
            typeParameterUpperBoundEraser: B.e_2,
            erasedUpperBound: x_2
        ): S_2 {
            // When typeAttr.c is false, a copy is made through H8.a.a with H8.b.INFLEXIBLE;
            // otherwise the attribute is used unchanged.
            val attr = if (typeAttr.c) typeAttr else H8.a.a(typeAttr, H8.b.INFLEXIBLE, false, null, null, 61)
            // Ordinals 0 and 1 share a branch, ordinal 2 always yields an invariant projection of
            // erasedUpperBound, and any other ordinal throws.
            return when (attr.b_2.ordinal) {
                0, 1 -> {
                    // If E().b_2 is false, the result is an invariant projection of
                    // Z8.f.e(typeParameter).n(). If the erased bound's W() has parameters, the
                    // result is an out projection of the bound. Otherwise b0_2.l decides.
                    if (!typeParameter.E().b_2) {
                        G_2(
                            Z8.f.e(typeParameter).n(),
                            e0_2.INVARIANT
                        )
                    } else if (erasedUpperBound.W().parameters.isNotEmpty()) {
                        G_2(
                            erasedUpperBound,
                            e0_2.OUT_VARIANCE
                        )
                    } else {
                        b0_2.l(
                            typeParameter,
                            attr
                        )
                    }
                }
                2 -> {
                    G_2(
                        erasedUpperBound,
                        e0_2.INVARIANT
                    )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
