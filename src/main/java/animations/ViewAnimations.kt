package animations

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.ui.motion.CustomTypefaceSpan
import spans.ClickablePart

/**
 * The app's view animations and span helpers. Several call sites still pass the Kotlin
 * default-argument mask along with the arguments: bit 0 set means "use the default duration",
 * bit 1 "no end action", bit 2 "default end visibility".
 */
object ViewAnimations {

    const val DEFAULT_DURATION = 300L

    /** Makes [view] visible and raises its alpha to 1, then runs [endAction]. */
    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long = DEFAULT_DURATION, endAction: Runnable? = null) {
        // Cancelling drops a pending fade-out end action that would otherwise hide the view after
        // this fade-in.
        view.animate().cancel()
        // A view that is already visible keeps its alpha, so a half-faded view does not jump back
        // to 0.
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(duration).withEndAction(endAction).start()
    }

    /** Lowers the alpha of [view] to 0, gives it [visibility], then runs [endAction]. */
    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long = DEFAULT_DURATION, endAction: Runnable? = null, visibility: Int = View.GONE) {
        view.animate().cancel()
        // The visibility and endAction are applied only when the fade ends, not when it is
        // cancelled.
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = visibility
            endAction?.run()
        }.start()
    }

    /**
     * Bit 0 selects DEFAULT_DURATION, so mask 1 with a 500 ms duration gives 300 ms.
     */
    private fun duration(mask: Int, duration: Long) = if (mask and 1 != 0) DEFAULT_DURATION else duration

    /**
     * Bit 1 drops the end action, so mask 3 gives 300 ms and no end action.
     */
    private fun endAction(mask: Int, endAction: Runnable?) = if (mask and 2 != 0) null else endAction

    @JvmStatic
    fun fadeIn(mask: Int, duration: Long, view: View, endAction: Runnable?) =
        fadeIn(view, duration(mask, duration), endAction(mask, endAction))

    @JvmStatic
    fun fadeIn(view: View, duration: Long, endAction: Runnable?, unused: Int, mask: Int) =
        fadeIn(view, duration(mask, duration), endAction(mask, endAction))

    /**
     * Bit 2 forces GONE, so mask 4 with INVISIBLE still ends GONE.
     */
    @JvmStatic
    fun fadeOut(view: View, duration: Long, endAction: Runnable?, visibility: Int, mask: Int) =
        fadeOut(view, duration(mask, duration), endAction(mask, endAction), if (mask and 4 != 0) View.GONE else visibility)

    // The same two animations under the names their callers use.
    @JvmStatic
    fun animate(mask: Int, duration: Long, view: View, endAction: Runnable?) = fadeIn(mask, duration, view, endAction)

    @JvmStatic
    fun animate(view: View, duration: Long, endAction: Runnable?, visibility: Int, mask: Int) =
        fadeOut(view, duration, endAction, visibility, mask)

    @JvmStatic
    fun animateIn(mask: Int, duration: Long, view: View, endAction: Runnable?) = fadeIn(mask, duration, view, endAction)

    @JvmStatic
    fun animateOut(view: View, duration: Long, endAction: Runnable?, visibility: Int, mask: Int) =
        fadeOut(view, duration, endAction, visibility, mask)

    @JvmStatic
    fun animateProgress(mask: Int, duration: Long, view: View, endAction: Runnable?) = fadeIn(mask, duration, view, endAction)

    @JvmStatic
    fun animateView(mask: Int, duration: Long, view: View, endAction: Runnable?) = fadeIn(mask, duration, view, endAction)

    @JvmStatic
    fun animateWithRunnable(mask: Int, duration: Long, view: View, endAction: Runnable?) = fadeIn(mask, duration, view, endAction)

    @JvmStatic
    fun animateWithAction(view: View, duration: Long, endAction: Runnable?, visibility: Int, mask: Int) =
        fadeOut(view, duration, endAction, visibility, mask)

    /** Fades [view] out, runs [midAction] while it is hidden, and fades it back in. */
    @JvmStatic
    fun fade(view: View, duration: Long, midAction: Runnable?) {
        // Each half takes duration / 2, so 400 gives 200 ms out and 200 ms in. INVISIBLE keeps the
        // view's space, so the layout does not shift.
        fadeOut(view, duration / 2, {
            midAction?.run()
            // The view is INVISIBLE at this point, so fadeIn resets alpha to 0 and shows it again.
            fadeIn(view, duration / 2)
        }, View.INVISIBLE)
    }

    /** Shows a carousel that was hidden while it filled up, turning it in from [rotations] degrees. */
    @JvmStatic
    fun scroll(rv: View, rotations: Int) {
        // The rotation is set before the fade starts, so the view appears turned and then turns
        // back to 0.
        rv.rotationY = rotations.toFloat()
        fadeIn(rv)
        rv.animate().rotationY(0f)
    }

    /** Adds [item] to the list kept under [key], creating the list on first use. */
    @JvmStatic
    fun <K> addItem(map: MutableMap<K, Any>, key: K, item: Any?) {
        @Suppress("UNCHECKED_CAST")
        (map.getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>).add(item)
    }

    /**
     * Colours each part's text in [textView] with [color] and [font] (underlined when [underline])
     * and makes it clickable.
     */
    @JvmStatic
    fun setClickableText(textView: TextView, color: Int, underline: Boolean, font: Typeface, vararg parts: ClickablePart) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        for (part in parts) {
            // Only the first occurrence of each part is styled, and a part not found is skipped.
            val start = text.indexOf(part.text)
            if (start < 0) continue
            val end = start + part.text.length
            spannable.setSpan(part.span(color, underline), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod, the clickable spans do not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
