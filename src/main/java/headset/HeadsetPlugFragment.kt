/*
 * Shows a headset-jack status card, a title, a note and a three-step instruction list whose first
 * step has a clickable part, in a layout that onCreateView binds by hand. The binding lives from a
 * successful onCreateView until onDestroyView, and outside that window setCardContent does
 * nothing, both at creation and when called from onHeadsetPlugChanged. While the fragment is
 * resumed, the receiver from c_2.k() is registered for headset plug broadcasts with a listener
 * tied to this fragment. onPause undoes both steps, so the two calls must stay paired.
 */
package headset

import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.clicks.ClickDispatcher
import app.reflect2.ViewAnimations
import app.touch.TouchListener
import callbacks.FragmentCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.bumptech.glide.f
import com.bravovik.remoteforsamsung.R
import com.bravovik.remoteforsamsung.addtomodulesssss.views.InstructionalLinearLayout
import spans.ClickablePart as ClickListenerHolder
import databinding.FragmentHeadsetPlugBinding as FragmentRemoteBinding
import receivers.SpeechCallback

class HeadsetPlugFragment : Fragment() {

    /**
     * This is null before onCreateView finishes binding and after onDestroyView; each use either
     * checks it or runs inside onCreateView after it is set.
     */
    private var binding: FragmentRemoteBinding? = null

    // listener for the clickable part of the first instruction
    private val retryListener = ClickDispatcher(this, 25)

    /**
     * Loads the icon into the status image with Glide and sets the status text and its colour; it
     * returns silently when no view is bound.
     */
    private fun setCardContent(@DrawableRes iconRes: Int, @StringRes textRes: Int, @ColorRes tintRes: Int) {
        val b = binding ?: return
        val context = (b.root as ConstraintLayout).context

        Glide.with(context).load(iconRes).into(b.statusImage as AppCompatImageView)

        (b.statusText as AppCompatTextView).apply {
            setText(textRes)
            setTextColor(ContextCompat.getColor(context, tintRes))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_headset_plug, container, false)
        // Holds the ID being looked up. Each step updates it before its lookup, so a null result
        // leaves the failing ID for the exception below; for example, a missing status text leaves
        // 2131362028.
        var missingId = 2131362026
        // This first view is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(v, 2131362026) != null) {
            missingId = 2131362027
            val statusImage = ViewBindings.findChildViewById<AppCompatImageView>(v, 2131362027)
            if (statusImage != null) {
                missingId = 2131362028
                val statusText = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131362028)
                if (statusText != null) {
                    missingId = 2131362170
                    val adContainer = ViewBindings.findChildViewById<FrameLayout>(v, 2131362170)
                    if (adContainer != null) {
                        missingId = 2131362282
                        val noteText = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131362282)
                        if (noteText != null) {
                            missingId = 2131362283
                            val instructions = ViewBindings.findChildViewById<InstructionalLinearLayout>(v, 2131362283)
                            if (instructions != null) {
                                missingId = 2131362659
                                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(v, 2131362659)
                                if (titleText != null) {
                                    missingId = R.id.button
                                    val button = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.button)
                                    if (button != null) {
                                        // The binding is built only after every required view was
                                        // found.
                                        this.binding = FragmentRemoteBinding(
                                            v as ConstraintLayout, statusImage, statusText, adContainer,
                                            noteText, instructions, titleText, button
                                        )
                                        val context = context
                                        // Without a context the views stay unstyled, but the bound
                                        // root is still returned.
                                        if (context != null) {
                                            statusImage.setOnTouchListener(TouchListener({ _: View -> }))

                                            // The card starts in the not-connected state and
                                            // changes only when onHeadsetPlugChanged is called.
                                            setCardContent(R.drawable.robot_nervous, R.string.nop_no_tv_connected_robot_, R.color.deep_blue)

                                            // Update button text via resource
                                            button.setText(f.F(context, R.string.i_see_a_samsung_tv))

                                            val main = f.F(context, R.string.please_turn_your_tv_on)
                                            // The !! throws NullPointerException if the font
                                            // cannot be loaded, and the same holds for each
                                            // getFont call below.
                                            val mainFont = ResourcesCompat.getFont(context, R.font.comicsansms)!!
                                            e_2.a(titleText, null, main, mainFont, ContextCompat.getColor(context, R.color.WhiteSmoke), 0, 0, 105)

                                            val sub = f.F(context, R.string.the_remote_works_only_on_samsung_smart_tvs_manufactured_after_2016)
                                            val subFont = ResourcesCompat.getFont(context, R.font.comicsansms)!!
                                            e_2.a(noteText, null, sub, subFont, ContextCompat.getColor(context, R.color.WhiteSmoke), 0, 0, 105)
                                            noteText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                                            instructions.apply {
                                                regularTypeface = ResourcesCompat.getFont(this.context, R.font.comicsansms)!!
                                                boldTypeface = ResourcesCompat.getFont(this.context, R.font.comicsansms_bold)!!
                                                textSize = resources.getDimension(R.dimen.faqs_dialog_text_size)
                                                boldColor = ContextCompat.getColor(this.context, R.color.Cyan)
                                                regularColor = ContextCompat.getColor(this.context, 2131099711)

                                                // Only the first label is kept, because it is the
                                                // one that gets the clickable part.
                                                val firstLabel = addLabel(f.F(this.context, R.string.enter_samsung_tv_in_your_wifi_network))
                                                addLabel(f.F(this.context, R.string.open_the_remote_app))
                                                addLabel(f.F(this.context, R.string.tap_on_the_tv))

                                                val linkColor = ContextCompat.getColor(this.context, R.color.Cyan)
                                                val linkFont = ResourcesCompat.getFont(this.context, R.font.comicsansms_bold)!!
                                                // The span covers the word_example_ string inside
                                                // the first label, drawn in cyan with the bold font,
                                                // and its clicks go to retryListener.
                                                ViewAnimations.setClickableText(firstLabel, linkColor, true, linkFont, ClickListenerHolder(getString(R.string.word_example_), retryListener))
                                            }
                                        }
                                        return binding!!.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message names the resource entry for
        // missingId.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** The status card tells whether an IR transmitter is plugged into the headset jack. */
    fun onHeadsetPlugChanged(plugged: Boolean) {
        // When plugged, the card shows the happy icon and the plugged-in text in cyan; when
        // unplugged, it goes back to the content set in onCreateView.
        if (plugged) {
            setCardContent(R.drawable.robot_happy, R.string.headset_ir_plugged_in, R.color.Cyan)
        } else {
            setCardContent(R.drawable.robot_nervous, R.string.nop_no_tv_connected_robot_, R.color.deep_blue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy and
        // makes later setCardContent calls return early.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Without an attached activity, nothing is unregistered.
        val context = activity ?: return

        SpeechCallback.instance
        val receiver = c_2.k()
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered, so this relies on onResume having registered the same object from c_2.k() on
        // this activity.
        context.unregisterReceiver(receiver)
        // Clearing the listener drops the receiver's reference to this fragment while it is
        // paused.
        receiver.listener = null
    }

    override fun onResume() {
        super.onResume()
        val context = activity ?: return

        SpeechCallback.instance
        val receiver = c_2.k()
        context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        // The listener is attached after registration, and onPause clears it again.
        c_2.k().listener = FragmentCallback(this, 6)
    }
}
