package A6

import com.bumptech.glide.f

/** Small writes to the preferences store. */
object PrefsHelper {
    /** Sets the flag [key] to true. */
    @JvmStatic
    fun setFlag(prefs: f, key: String) = prefs.putBoolean(key, true)
}
