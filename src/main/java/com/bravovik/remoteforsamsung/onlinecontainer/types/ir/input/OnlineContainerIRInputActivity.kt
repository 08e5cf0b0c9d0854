/*
 * Input-state IR screen that, while auto-rotate is off, counts each command instead of sending it.
 * It uses that count to show a search animation, the interstitial ad or an input prompt. Both ad
 * callbacks set the count to 3, which ties the every-fourth-command rule to when the ad was last
 * shown. On each resume, remote config supplies a second threshold, a headset-plug receiver is
 * registered and the orientation listener is enabled. onPause undoes both, and locked keeps the
 * register and unregister calls paired.
 */
package com.bravovik.remoteforsamsung.onlinecontainer.types.ir.input

import J6.LastOpenedScreen
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.f
import app.multiplex.MultiHandler
import e8.UnaryAction
import i9.OrientationHolder
import j5.AdTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l8.RemoteConfigHolder
import command.CommandType as EventType
import n6.InterstitialConfig
import app.ads2.MainActivity
import app.action.AppAction
import orientation.InputPromptCoroutine
import orientation.OrientationCallback
import orientation.OrientationListener
import orientation.OrientationState
import orientation.SearchAnimationCoroutine
import v6.OnlineContainerBaseActivity

class OnlineContainerIRInputActivity : OnlineContainerBaseActivity(), OrientationCallback {
    private val orientationHolder = OrientationHolder()
    private val orientationState = OrientationState(this)
    override val containerType = LastOpenedScreen.ONLINE_CONTAINER_INPUT

    override fun getInterstitialConfig(): InterstitialConfig = InterstitialConfig(
        "inter_online_container_first_ad_force_min_secs_input_state",
        "inter_online_container_first_ad_force_max_secs_input_state"
    )

    /**
     * Both ad callbacks set the count to 3, so the next counted command reaches 4 and takes the
     * every-fourth branch; both also record that the input ad was seen.
     */
    override fun onInterstitialShown() {
        orientationState.orientationMode = 3
        f.z().putBool("input_inter_ad_seen", true)
    }
    override fun onInterstitialDismissed() {
        orientationState.orientationMode = 3
        f.z().putBool("input_inter_ad_seen", true)

    }
    /**
     * Input is ready only when no dialog is on top of the screen.
     */
    override fun isInputReady(): Boolean = MainActivity.findTopDialog(this) == null
    override fun sendCommand(action: AppAction?, eventType: EventType?, completion: UnaryAction<Any?>?) {
        // With auto-rotate on, the command goes to the base class unchanged and the counting below
        // is skipped.
        if (orientationState.autoRotate) {
            super.sendCommand(action, eventType, completion)
            return
        }

        orientationState.orientationMode += 1

        val isInputAdSeen = f.z().bool("input_inter_ad_seen", false)
        val orientationMode = orientationState.orientationMode
        // Example: after an ad the count is 3, so the next command makes it 4 and this branch
        // runs; 5, 6 and 7 do not.
        val isFour = orientationMode % 4 == 0
        val callback = orientationState.callback

        // Every fourth command picks one step. It is the search animation while
        // 'ir_input_search_animation_seen' is false, else the ad while 'input_inter_ad_seen' is
        // false, else the input prompt.
        if (isFour) {
            if (f.z().bool("ir_input_search_animation_seen", false).not()) { // only animate - first time
                if (callback != null) {
                    // The callback must be this activity type; the cast throws otherwise.
                    val activity = callback as OnlineContainerIRInputActivity
                    activity.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = SearchAnimationCoroutine(activity, null)
                    )
                }
            } else if (isInputAdSeen.not()) {
                if (callback != null) {
                    val activity = callback as OnlineContainerIRInputActivity
                    val adTimer = activity.adTimer
                    // Without an ad timer the shown-ad handler runs directly, which resets the
                    // count to 3 and marks the ad seen.
                    if (adTimer == null) {
                        activity.onInterstitialShown()
                    } else {
                        adTimer.schedule(adTimer.time - AdTimer.INTERVAL)
                    }
                }
            } else if (callback != null) {
                val activity = callback as OnlineContainerIRInputActivity
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = InputPromptCoroutine(activity, null)
                )
            }
        } else if (isInputAdSeen && orientationMode % orientationState.threshold == 0 && callback != null) {
            val activity = callback as OnlineContainerIRInputActivity
            val adTimer = activity.adTimer
            if (adTimer == null) {
                activity.onInterstitialShown()
            } else {
                adTimer.schedule(adTimer.time - AdTimer.INTERVAL)
            }
        }

        // Without the transmitter plugged in, the command is only counted, not sent.
        completion?.invoke(null)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationHolder.listener = OrientationListener(this, orientationHolder)
        // Hardware volume keys change the media volume while this screen is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC

    }

    override fun onPause() {
        super.onPause()
        val receiver = c_2.k()
        // The receiver is unregistered only if onResume registered it, since unregistering one
        // that is not registered throws.
        if (orientationState.locked) unregisterReceiver(receiver)
        orientationState.locked = false // allow it to get locked again
        receiver.listener = null
        c_2.k().listener = null
        // Orientation updates stop until the next resume enables them again.
        orientationHolder.listener?.disable()
    }

    override fun onResume() {
        super.onResume()
        // While an ad state is present, neither the threshold nor the receiver is set up.
        if (getAdState() != null) {
            return
        }

        // The config holder is filled once and reused on later resumes.
        if (RemoteConfigHolder.config == null) {
            val config = MultiHandler(27, false)
            config.target = MultiHandler.createRemoteConfig()
            RemoteConfigHolder.config = config
            MultiHandler.createRemoteConfig()
        }
        val localConfig = RemoteConfigHolder.config!!
        // Read again on every resume, so a config change applies after returning to the screen;
        // the Long is cut to Int.
        orientationState.threshold = localConfig.getLong("ads_max_power_without_input").toInt()

        // locked pairs each registration with one unregistration in onPause, so repeated resumes
        // do not register twice.
        if (orientationState.locked.not()) {
            orientationState.locked = true
            val receiver = c_2.k()
            registerReceiver(receiver, IntentFilter("android.intent.action.HEADSET_PLUG"))
            c_2.k().listener = orientationState.handler
        }
        orientationHolder.listener?.enable()
    }

}
