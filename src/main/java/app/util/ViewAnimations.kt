package app.util

import android.view.View
import org.json.JSONArray
import org.json.JSONObject

/** View fades and JSON reading helpers. */
object ViewAnimations {

    /** Fades [view] out over [durationMs], hides it, then runs [onEnd]. */
    @JvmStatic
    fun animateOut(view: View, durationMs: Long, onEnd: (() -> Unit)?) {
        // withEndAction skips onEnd if the fade is cancelled.
        view.animate().alpha(0f).setDuration(durationMs).withEndAction {
            // INVISIBLE keeps the view's space, so siblings stay put.
            view.visibility = View.INVISIBLE
            onEnd?.invoke()
        }.start()
    }

    /** Shows [view] and fades it in over [durationMs], then runs [onEnd]; [kind] is kept. */
    @JvmStatic
    fun animateIn(kind: Int, durationMs: Long, view: View, onEnd: Runnable?) {
        // Reset to transparent first, so the fade always starts from 0, even on a partly visible
        // view.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMs).withEndAction { onEnd?.run() }.start()
    }

    /** The object under [key], or null when it is missing or not an object. */
    @JvmStatic
    fun getJsonObjectOrNull(json: JSONObject, key: String): JSONObject? = json.optJSONObject(key)

    /** The string under [key], or null when it is missing or null. */
    @JvmStatic
    fun getStringOrNull(json: JSONObject, key: String): String? =
        if (json.has(key) && !json.isNull(key)) json.optString(key) else null

    /** The elements of [array] in order. */
    @JvmStatic
    fun toSequence(array: JSONArray): Sequence<Any?> = (0 until array.length()).asSequence().map { array.opt(it) }
}
