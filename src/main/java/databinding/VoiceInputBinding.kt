/*
 * Binds the voice_input layout to its six views: the loading animation, the sine waves, the cancel
 * and mic buttons, and two text views. bind looks up each view below the root in constructor order
 * and throws at the first one missing. No binding is built until all six are found. The waveView
 * getter is a second name for sineView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bravovik.remoteforsamsung.R
import voice.ui.SineWaveView

/** Binding of layout voice_input. */
class VoiceInputBinding(
    private val rootView: View,
    @JvmField val loadingLav: LottieAnimationView,
    @JvmField val sineView: SineWaveView,
    @JvmField val cancelBtn: AppCompatTextView,
    @JvmField val infoTv: AppCompatTextView,
    @JvmField val micBtn: AppCompatImageView,
    @JvmField val voiceRecognizerTv: AppCompatTextView
) : ViewBinding {
    /**
     * The root is returned uncast, as bind received it.
     */
    override fun getRoot(): View = rootView

    /** The waves whose height follows the voice. */
    val waveView: SineWaveView get() = sineView

    /**
     * Both inflate overloads end in bind.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VoiceInputBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VoiceInputBinding {
            // Inflating detached returns the voice_input root instead of the parent.
            val root = inflater.inflate(R.layout.voice_input, parent, false)
            // The root is added only when attachToParent is true and parent is not null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The lookups run in the constructor's parameter order, from loading_lav to
         * voice_recognizer_tv.
         */
        @JvmStatic
        fun bind(rootView: View): VoiceInputBinding {
            // Each lookup searches below rootView, not rootView itself.
            val loadingLav = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.loading_lav)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.loading_lav))
            // A missing sine_view throws before the later views are looked up.
            val sineView = ViewBindings.findChildViewById<SineWaveView>(rootView, R.id.sine_view)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.sine_view))
            // Each message carries the missing resource name, taken from the root's resources.
            val cancelBtn = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.cancel_btn)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cancel_btn))
            // The message names info_tv when it is absent.
            val infoTv = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.info_tv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.info_tv))
            // The mic button is looked up as an AppCompatImageView.
            val micBtn = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.mic_btn)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mic_btn))
            // This is the last lookup; if it succeeds, all six views were found.
            val voiceRecognizerTv = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.voice_recognizer_tv)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.voice_recognizer_tv))
            // The arguments follow the constructor's parameter order.
            return VoiceInputBinding(rootView, loadingLav, sineView, cancelBtn, infoTv, micBtn, voiceRecognizerTv)
        }
    }
}
