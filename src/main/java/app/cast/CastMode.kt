package app.cast

import com.bravovik.remoteforsamsung.R

/** A page of the main screen, picked from the top bar's features list; [code] identifies its row. */
enum class CastMode(val code: Int, val titleRes: Int) {
    REMOTE(0, R.string.cast_mode_remote),
    TOUCH_PAD(1, R.string.cast_mode_touch_pad),
    MEDIA(2, R.string.cast_mode_media),
    APPS(3, R.string.cast_mode_apps),
    CAST(4, R.string.cast_mode_cast),
    EXTERNAL_TV(5, R.string.cast_mode_external_tv),
}
