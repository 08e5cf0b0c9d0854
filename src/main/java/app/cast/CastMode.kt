package app.cast

import com.bravovik.remoteforsamsung.R

/** A page of the main screen, picked from the top bar's features list; [code] identifies its row. */
enum class CastMode(val titleRes: Int) {
    /**
     * Each mode's title resource doubles as its row code, so no two modes may share a title
     * string.
     */
    REMOTE(R.string.cast_mode_remote),
    TOUCH_PAD(R.string.cast_mode_touch_pad),
    MEDIA(R.string.cast_mode_media),
    APPS(R.string.cast_mode_apps),
    CAST(R.string.cast_mode_cast),
    EXTERNAL_TV(R.string.cast_mode_external_tv);

    /** The features list gives each row its page's title as the row's id. */
    val code: Int get() = titleRes
}
