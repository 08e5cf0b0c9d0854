/*
 * Groups unrelated static helpers in a companion object next to a set of overridable no-op
 * callbacks that take a webSocket parameter. The helpers are independent of each other, except
 * that convertInfoList maps each entry through toMfaInfo, findClassByFqName and
 * findContainingClass call themselves recursively, and showLogDialog and getFeaturesWithUpdates
 * both compare stored counts in the key-value store from com.bumptech.glide.f.z() against current
 * list sizes. Other helpers map ad request strings to enum values or codes, wait on or unlink
 * entries chained through X9.d.j, close resources, and read finished futures.
 */
package app.helpers

import E0.P
import E0.i1_2

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair

import androidx.constraintlayout.widget.ConstraintLayout

import app.cast.CastMode
import app.remote.PrefsHelper
import app.purchase.PurchaseState
import app.remote.PreferenceKeys
import ui.dialog.choice.ListDialogView
import app.util.comparator.AppInitializer
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.ads.zzbeg
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzcci
import com.google.android.gms.internal.ads.zzdvh
import com.google.android.gms.internal.ads.zzfho
import com.google.android.gms.internal.ads.zzfnc
import com.google.android.gms.internal.firebase_auth_api.zzafq
import com.google.android.gms.internal.firebase_auth_api.zzagq

import java.io.Closeable
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import org.json.JSONException

abstract class CloseableUtils {
    companion object {
        @JvmStatic
        fun showLogDialog(
            parentView: ConstraintLayout,
            overrideOption: Boolean,
            dialogDismissed: () -> Unit
        ) {

            // Both early exits below still call dialogDismissed, so the caller gets its callback
            // either at once on a skip or later from the dialog.
            val lastLines = AppInitializer.getLastLines()
            // When overrideOption is true, both checks are skipped and the dialog is always built.
            if (!overrideOption) {
                if (PrefsHelper.readInt(com.bumptech.glide.f.z(), "startup_count") == 1) {
                    dialogDismissed()
                    return
                }
                // Only the number of lines is compared, so the dialog stays hidden if the lines
                // change but their count does not.
                if (lastLines.size == PrefsHelper.readInt(com.bumptech.glide.f.z(), "log_dialog_last_lines_count")) {
                    dialogDismissed()
                    return
                }
            }

            // The lines are stored as a single string, separated by "&*^"
            val sb = StringBuilder()
            // Every line is followed by the separator, including the last, e.g. ["a","b"] gives
            // "a&*^b&*^".
            for (line in lastLines) {
                sb.append(line).append("&*^")
            }
            com.bumptech.glide.f.z().putString("log_dialog_lines", sb.toString())
            // The count is recorded before the dialog is shown, so the next call with the same
            // number of lines returns early.
            com.bumptech.glide.f.z().putInt(lastLines.size, "log_dialog_last_lines_count")

            val dialogLayout = ListDialogView(parentView.context)
            dialogLayout.also { ldv ->
                ldv.adapter.items.addAll(lastLines)
                // The adapter's items are changed directly, so it must be told to refresh before
                // the list shows them.
                ldv.adapter.notifyDataSetChanged()
                ldv.dialogDidDismissed = {
                    dialogDismissed()
                }
            }
            dialogLayout.showIn(parentView)
        }

        @JvmStatic
        fun findClassByFqName(moduleDescriptor: w8.B_2, fqName: S8.c_2): t8.e_2? {
            val fromBuiltins = B8.c_2.FROM_BUILTINS
            // When fqName.d() is true there is nothing to look up, and the result is null.
            if (fqName.d()) {
                return null
            }
            val holder =
                moduleDescriptor.g0(fqName.e()) as w8.y_2
            val memberScope = holder.o
            val shortName = fqName.f()
            // First tries the short name in the member scope of the holder found for fqName.e();
            // this returns at once if it gives a t8.e_2.
            val descriptor: t8.h? = memberScope.b(shortName, fromBuiltins)
            val findClass = descriptor as? t8.e_2
            if (findClass != null) {
                return findClass
            }
            // Otherwise resolves fqName.e() itself as a class through recursion, then looks the
            // short name up in that class's k0() scope; any null along the way yields null.
            val enclosingClass: t8.e_2? =
                findClassByFqName(
                    moduleDescriptor,
                    fqName.e()
                )
            var innerScope: c9.p_2? = null
            if (enclosingClass != null) {
                innerScope = enclosingClass.k0()
            }
            val resolvedKotlin =
                innerScope?.b(fqName.f(), fromBuiltins)
            return resolvedKotlin as? t8.e_2
        }

        @JvmStatic
        fun toMfaInfo(factorInfo: zzafq?): C2.m_2? {
            var mfaInfo: C2.m_2? = null
            if (factorInfo != null) {
                // A non-empty zze() picks the phone branch even when zzb() is also set; with
                // neither set, the result is null.
                if (!TextUtils.isEmpty(factorInfo.zze())) {
                    val infoId = factorInfo.zzd()
                    val infoName = factorInfo.zzc()
                    val timestamp = factorInfo.zza()
                    val phoneInfo = factorInfo.zze()
                    J_2.e(phoneInfo)
                    // The two constructors take their arguments in different orders: here the
                    // timestamp comes first, while in the other branch it comes after id and name.
                    mfaInfo = C2.r_2(timestamp, infoId, infoName, phoneInfo)
                } else if (factorInfo.zzb() != null) {
                    val totpId = factorInfo.zzd()
                    val totpName = factorInfo.zzc()
                    val totpTimestamp = factorInfo.zza()
                    val totpInfo: zzagq? = factorInfo.zzb()
                    J_2.j(totpInfo, "totpInfo cannot be null.")
                    mfaInfo = C2.u_2(totpId, totpName, totpTimestamp, totpInfo)
                }
            }
            return mfaInfo
        }

        @JvmStatic
        fun getRequestType(bundle: Bundle): zzfnc {
            // A nested adapter bundle takes precedence; if it exists but lacks query_info_type,
            // the outer bundle is not consulted and the result is UNSPECIFIED.
            val bundle2 = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
            val string = (bundle2 ?: bundle).getString("query_info_type")
            // Example: "requester_type_3" gives GOLDENEYE, while a null, empty or unknown string
            // gives UNSPECIFIED.
            return if (TextUtils.isEmpty(string)) {
                zzfnc.SCAR_REQUEST_TYPE_UNSPECIFIED
            } else if ("requester_type_0" == string) {
                zzfnc.SCAR_REQUEST_TYPE_ADMOB
            } else if ("requester_type_1" == string) {
                zzfnc.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
            } else if ("requester_type_2" == string) {
                zzfnc.SCAR_REQUEST_TYPE_GBID
            } else if ("requester_type_3" == string) {
                zzfnc.SCAR_REQUEST_TYPE_GOLDENEYE
            } else if ("requester_type_4" == string) {
                zzfnc.SCAR_REQUEST_TYPE_YAVIN
            } else if ("requester_type_5" == string) {
                zzfnc.SCAR_REQUEST_TYPE_UNITY
            } else if ("requester_type_6" == string) {
                zzfnc.SCAR_REQUEST_TYPE_PAW
            } else if ("requester_type_7" == string) {
                zzfnc.SCAR_REQUEST_TYPE_GUILDER
            } else if ("requester_type_8" == string) {
                zzfnc.SCAR_REQUEST_TYPE_GAM_S2S
            } else {
                zzfnc.SCAR_REQUEST_TYPE_UNSPECIFIED
            }
        }

        @JvmStatic
        fun convertInfoList(list: List<zzafq?>?): ArrayList<C2.m_2> {
            // A null or empty input gives a new empty list; entries for which toMfaInfo returns
            // null are dropped, so the result can be shorter than the input.
            if (list != null && !list.isEmpty()) {
                val arrayList = ArrayList<C2.m_2>()
                val it = list.iterator()
                while (it.hasNext()) {
                    val mfaInfo = toMfaInfo(it.next())
                    if (mfaInfo != null) {
                        arrayList.add(mfaInfo)
                    }
                }
                return arrayList
            }
            return ArrayList()
        }

        @JvmStatic
        fun mapRequesterType(requesterType: String?): String? {
            // Null or empty gives "unspecified"; known values map to their digit, e.g.
            // "requester_type_5" gives "5", and any other string is returned unchanged.
            if (TextUtils.isEmpty(requesterType)) {
                return "unspecified"
            }
            if ("requester_type_0" == requesterType) {
                return "0"
            }
            if ("requester_type_1" == requesterType) {
                return "1"
            }
            if ("requester_type_2" == requesterType) {
                return "2"
            }
            if ("requester_type_3" == requesterType) {
                return "3"
            }
            if ("requester_type_4" == requesterType) {
                return "4"
            }
            if ("requester_type_5" == requesterType) {
                return "5"
            }
            if ("requester_type_6" == requesterType) {
                return "6"
            }
            if ("requester_type_7" == requesterType) {
                return "7"
            }
            return if ("requester_type_8" == requesterType) {
                "8"
            } else requesterType
        }

        @JvmStatic
        fun getQueryInfoType(request: i1_2?): String? {
            // Falls back to "unspecified" only for a null request or null c; a present c without
            // the key yields whatever getString returns for a missing key, which is null.
            return if (request == null || request.c == null) {
                "unspecified"
            } else request.c.getString("query_info_type")
        }

        @JvmStatic
        fun logEventAsync(
            context: zzdvh?,
            type: String?,
            vararg pairs: Pair<*, *>
        ): Unit {
            val loggingFlag: zzbeg = zzbep.zzhj
            // The flag value is cast to Boolean, so a non-Boolean value throws ClassCastException
            // instead of skipping the log.
            if (!(E0.s_2.d.c
                    .zza(loggingFlag) as Boolean)) {
                return
            }
            // The event work runs on the zzcci.zza executor, so this method returns before it
            // runs.
            zzcci.zza.execute(
                G0.q_2(
                    context,
                    type,
                    pairs,
                    9
                )
            )
        }

        @JvmStatic
        fun getSignalType(config: zzfho): Int {
            // A true zzr wins over everything else; otherwise the code depends on which of z and E
            // are set: neither gives 1, only z gives 3, only E gives 4, both give 5.
            if (config.zzr) {
                return 2
            }
            val adParams: P? = config.zzd.z
            val adString = config.zzd.E
            return if (adParams == null && adString == null) {
                1
            } else if (adParams != null && adString != null) {
                5
            } else if (adParams != null) {
                3
            } else {
                4
            }
        }

        @JvmStatic
        fun throwNotNullArgument(i: Int) {
            // Always throws; the index picks both the parameter name and the method name, e.g. 5
            // gives "subtype" of assertSubtype, while 0 falls to "a" of assertEqualTypes.
            val format = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *arrayOfNulls<Any>(3).also { objArr ->
                    when (i) {
                        1, 4 -> objArr[0] = "b"
                        2, 7 -> objArr[0] = "typeCheckingProcedure"
                        5, 10 -> objArr[0] = "subtype"
                        6, 11 -> objArr[0] = "supertype"
                        8 -> objArr[0] = "type"
                        9 -> objArr[0] = "typeProjection"
                        else -> objArr[0] = "a"
                    }
                    objArr[1] =
                        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
                    when (i) {
                        3, 4 -> objArr[2] = "assertEqualTypeConstructors"
                        5, 6, 7 -> objArr[2] = "assertSubtype"
                        8, 9 -> objArr[2] = "capture"
                        10, 11 -> objArr[2] = "noCorrespondingSupertype"
                        else -> objArr[2] = "assertEqualTypes"
                    }
                })
            throw IllegalArgumentException(format)
        }

        // Removes and returns the head timeout once it has expired; otherwise waits and returns null
        @JvmStatic
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @Throws(InterruptedException::class)
        fun awaitTimeout(): X9.d? {
            val node2: X9.d? = X9.d.j
            // Entries are chained through f starting after X9.d.j, so j.f being null means nothing
            // is waiting.
            val node = node2!!.f
            if (node == null) {
                val start = System.nanoTime()
                (X9.d::class.java as Object).wait(X9.d.h)
                val node3: X9.d? = X9.d.j

                // Returns null if an entry arrived during the wait or less than X9.d.i nanoseconds
                // passed; otherwise it returns X9.d.j itself rather than a chained entry.
                return if (node3!!.f != null || System.nanoTime() - start < X9.d.i) {
                    null
                } else X9.d.j
            }
            val start2 = System.nanoTime()
            // The head entry's g is compared with System.nanoTime(), so a positive difference
            // means it is not yet due.
            val waitNanos = node.g - start2
            return if (waitNanos > 0) {
                // The nanoseconds are split for wait(ms, nanos), e.g. 2,500,000 ns gives wait(2,
                // 500000).
                val ms = waitNanos / 1000000
                (X9.d::class.java as Object).wait(ms, (waitNanos - ms * 1000000).toInt())
                null
            } else {
                val node4 = X9.d.j
                // Unlinks the head entry by pointing j.f past it and clearing its own f before
                // returning it.
                node4!!.f = node.f
                node.f = null
                node
            }
        }

        @JvmStatic
        fun Closeable?.closeWithException(e: Throwable?) {
            if (this == null) {
                return
            }
            // With no pending error, a failure from close propagates normally.
            if (e == null) {
                this.close()
                return
            }
            try {
                this.close()
            } catch (e2: Throwable) {
                // A failure from close is handed to sa.d.d together with e rather than thrown, so
                // the original error is not replaced here.
                sa.d.d(e, e2)
            }
        }

        @JvmStatic
        fun getClassId(nameResolver: P8.f, i: Int): S8.b {
            // Both parts of the id come from the same index i in nameResolver.
            return S8.b.e(
                nameResolver.N(i),
                nameResolver.o0(i)
            )
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false
            S7.q_2.n(future, "Future was expected to be done: %s", future.isDone)
            var obj: Any? = null
            // An interrupt during get is only recorded and the get is retried, so the loop blocks
            // until the future yields a value or fails.
            while (true) {
                try {
                    obj = future.get()
                } catch (e : InterruptedException) {
                    interrupted = true
                    continue;
                } catch (e: Throwable) {
                    // The thread's interrupt flag is restored before rethrowing, so a swallowed
                    // interrupt is not lost on the failure path either.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }

                // The same restore runs on success, so callers still see an interrupt that arrived
                // while waiting.
                if (interrupted) {
                   Thread.currentThread().interrupt()
                }
                return obj
            }
        }


        @JvmStatic
        fun getInstance(): PurchaseState {
            return PurchaseState.lazyInstance.value
        }

        @JvmStatic
        fun getName(nameResolver: P8.f, i: Int): S8.f {
            return S8.f.d(nameResolver.getString(i))
        }

        @JvmStatic
        fun getFeaturesWithUpdates(): ArrayList<CastMode> {
            val result = ArrayList<CastMode>()
            for (feature in CastMode.values()) {
                val countKey = feature.name + "_last_updates_count"
                // A feature with no stored count defaults to 0, so it is reported once it has any
                // updates.
                val lastCount = com.bumptech.glide.f.z().getInt(countKey, 0)
                val size = PreferenceKeys.getUpdates(feature).size
                // Any difference counts, so a list that shrank from 5 to 3 entries is reported
                // just like one that grew.
                if (size != lastCount) {
                    result.add(feature)
                }
            }
            return result
        }

        @JvmStatic
        fun findContainingClass(declaration: t8.k_2): t8.h? {
            val container = declaration.g_3()
            // Returns null when there is no container or the declaration is itself a t8.C_2.
            if (container == null || declaration is t8.C_2) {
                return null
            }
            // Climbs one level at a time until the container's own container is a t8.C_2, then
            // returns that container only if it is a t8.h.
            if(container.g_3() !is t8.C_2) {
                return findContainingClass(container)
            } else if(container is t8.h) return container
            return null
        }

        @JvmStatic
        fun invokeWith(m: i9.m_2<*>, p: l8.u_2<*>): Any? {
            return m.invoke()
        }

        @JvmStatic
        fun hasNoGetter(k: t8.K_2): Boolean {
            return k.getGetter() == null
        }
    }

    /**
     * The callbacks below are empty by default, so a subclass only overrides the events it
     * handles.
     */
    open fun onOpen(webSocket: J9.A_2, response: J9.w_2?) {
    }

    open fun onClosed(webSocket: W9.f, code: Int, reason: String) {
    }

    open fun onClosing(webSocket: W9.f, code: Int, reason: String?) {
    }

    open fun onFailure(webSocket: J9.A_2, e: Throwable?, response: J9.w_2?) {
    }

    /**
     * Binary messages arrive through this overload and text messages through the next one.
     */
    open fun onMessage(webSocket: W9.f, bytes: X9.i_2?) {
    }

    /**
     * Declares JSONException so an override that parses the text as JSON may let that exception
     * escape.
     */
    @Throws(JSONException::class)
    open fun onMessage(webSocket: W9.f, text: String?) {
    }
}
