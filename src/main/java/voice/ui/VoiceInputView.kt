/*
 * Shows the voice input banner and moves it between phases by fading its views in and out.
 * onBeforeShow draws four sine waves, attaches the handlers and starts the mic phase.
 * setMicBtnPhase ties stopMicBtnPhase to the sine view, and setLoadingPhase swaps the sine view
 * for a playing loading animation. enqueueAction halts both before the base class takes the
 * action, and the companion colors text as two spans.
 */
package voice.ui

import app.removeads.purchase.DelayedAction as BannerAction
import animations.fadeIn
import animations.fadeOut
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.banner.BaseBanner
import app.clicks.ClickDispatcher
import com.bravovik.remoteforsamsung.R
import databinding.VoiceInputBinding
import phase.ViewPhaseAction
import touch.TouchListener
import viewutils.attachRunnable
import voice.ui.ClickHandler as VoiceTouchAction
import app.remote.core.RemoteCore
import bridges.ViewBridge
import com.bravovik.remoteforsamsung.onlinecontainer.types.smart.SmartOnlineContainerActivity

class VoiceInputView(context: Context) : BaseBanner(context) {

    /**
     * onBeforeShow puts code 0 on the cancel button, 2 on the mic button, 3 on the sine view and 1
     * on the loading animation, while code 15 handles taps on the info text.
     */
    private val cancelTouchListener = TouchListener(VoiceTouchAction(this, 0))
    private val micTouchListener = TouchListener(VoiceTouchAction(this, 2))
    private val cancelClickListener = ClickDispatcher(this, 15)
    private val sineTouchListener = TouchListener(VoiceTouchAction(this, 3))
    private val loadingTouchListener = TouchListener(VoiceTouchAction(this, 1))

    var callback: VoiceInputCallback? = null

    /**
     * What a tap on the info text reads: the screen the voice command runs in, and the last
     * connection state that screen was told.
     */
    val listener: ViewBridge?
        get() {
            // A callback that is not a RemoteCore gives null; otherwise each read builds a new
            // bridge whose state stays null unless the host is a SmartOnlineContainerActivity.
            val core = callback as? RemoteCore ?: return null
            return object : ViewBridge {
                override fun getParent(): Any? = core.host

                override fun getState(): Any? =
                    (core.host as? SmartOnlineContainerActivity)?.viewModel?.errorState
            }
        }
    private var scale = 1f

    /**
     * The loading animation is cancelled and the sine view retired before the base class takes the
     * action.
     */
    override fun enqueueAction(
        action: BannerAction) {
        (binding as VoiceInputBinding).loadingLav.cancelAnimation()
        (binding as VoiceInputBinding).sineView.markAsDead()
        super.enqueueAction(action)
    }

    override fun getCrashUniqueIdentifier(): String = "bvcdv"

    override fun createBinding(): ViewBinding {
        return VoiceInputBinding.bind(View.inflate(context, R.layout.voice_input, this))
    }

    /**
     * Runs before each showing: four waves go onto the sine view, the handlers are attached, and
     * the mic phase starts with the record title.
     */
    override fun onBeforeShow() {
        (binding as VoiceInputBinding).sineView.addSineWave(0.4f, 0.5f, 0f, 5f, Color.RED)
        (binding as VoiceInputBinding).sineView.addSineWave(0.08f, 1.5f, 0.5f, 5f, ContextCompat.getColor(context, R.color.greenishBlue))
        (binding as VoiceInputBinding).sineView.addSineWave(0.12f, 2.0f, 0.6f, 5f, ContextCompat.getColor(context, R.color.greenishBlue))
        (binding as VoiceInputBinding).sineView.addSineWave(0.26f, -2.0f, 0.3f, 5f, ContextCompat.getColor(context, R.color.purple))

        (binding as VoiceInputBinding).cancelBtn.setOnTouchListener(cancelTouchListener)
        (binding as VoiceInputBinding).sineView.setOnTouchListener(sineTouchListener)
        (binding as VoiceInputBinding).loadingLav.setOnTouchListener(loadingTouchListener)
        (binding as VoiceInputBinding).infoTv.setOnClickListener(cancelClickListener)
        (binding as VoiceInputBinding).micBtn.setOnTouchListener(micTouchListener)
        setMicBtnPhase(context.getString(R.string.record))

        this.tag = 9801
    }

    /**
     * Retires the sine view, plays the loading animation while fading it out, and hands action to
     * the sine view's fade-in.
     */
    fun setLoadingPhase(action: Runnable?) {
        (binding as VoiceInputBinding).voiceRecognizerTv.text
        (binding as VoiceInputBinding).sineView.markAsDead()
        (binding as VoiceInputBinding).loadingLav.playAnimation()
        (binding as VoiceInputBinding).loadingLav.fadeOut()
        (binding as VoiceInputBinding).sineView.fadeIn(action = action)
    }

    /**
     * Fades in the cancel button carrying a ViewPhaseAction for the cancel string with code 2,
     * fades in the loading animation, ties stopMicBtnPhase to the sine view, and shows title with
     * nothing appended.
     */
    fun setMicBtnPhase(title: String) {
        (binding as VoiceInputBinding).cancelBtn.fadeIn(action = ViewPhaseAction(this, R.string.cancel, 2))
        (binding as VoiceInputBinding).loadingLav.fadeIn()
        (binding as VoiceInputBinding).sineView.attachRunnable { stopMicBtnPhase() }
        (binding as VoiceInputBinding).voiceRecognizerTv.setColoredText(title, "")
    }

    /**
     * Runs dismissCallback at once, just as the app-module variant below does.
     */
    fun setRecognizingPhaseForSimpleModule(dismissCallback: () -> Unit) {
        dismissCallback.invoke()
    }

    fun setRecognizingPhaseForAppModule(dismissCallback: () -> Unit) {
        dismissCallback.invoke()
    }

    /**
     * Reached through the runnable attached in setMicBtnPhase: pauses loading, retires the sine
     * view and fades out the mic button.
     */
    private fun stopMicBtnPhase() {
        (binding as VoiceInputBinding).loadingLav.pauseAnimation()
        (binding as VoiceInputBinding).sineView.markAsDead()
        (binding as VoiceInputBinding).micBtn.fadeOut()
    }

    /** Back to waiting for a tap on the mic button. */
    fun runMicBtnPhase() = setMicBtnPhase(context.getString(R.string.record))

    companion object {
        // This JVM name avoids a clash with the private extension below, which compiles to the
        // same TextView, String, String signature.
        @JvmName("setTextColored")
        fun setColoredText(textView: TextView, normalText: String, appendedText: String) =
            textView.setColoredText(normalText, appendedText)

        private fun TextView.setColoredText(normalText: String, appendedText: String) {
            // The normal part takes the voiceText color over its full length, and the appended
            // part a fixed hex color, so setColoredText(tv, "Hi", "") leaves only the first color
            // visible.
            val normalSpannable = SpannableString(normalText)
            normalSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.voiceText)), 0, normalText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val coloredSpannable = SpannableString(appendedText)
            val hexColor = "#A3A3FF"
            val color = Color.parseColor(hexColor)
            coloredSpannable.setSpan(ForegroundColorSpan(color), 0, appendedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val combinedSpannable = SpannableString(TextUtils.concat(normalSpannable, coloredSpannable))
            this.text = combinedSpannable
        }
    }
}
