package callbacks

import headset.HeadsetPlugFragment

/** Headset-jack plug events for a screen; kind 6 is the headset info page. */
class FragmentCallback(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    /**
     * Target must be a HeadsetPlugFragment whatever the kind, or the cast throws.
     */
    override fun invoke(plugged: Boolean) {
        (target as HeadsetPlugFragment).onHeadsetPlugChanged(plugged)
    }
}
