package infrared

import android.util.Log

/** The log of the IR sender under [tag]; [level] is the least priority written (Log.VERBOSE is 2). */
open class IrLogger(val tag: String, private val level: Int) {
    fun log(message: String) {
        // Info lines appear only when level is Log.INFO (4) or lower.
        if (level <= Log.INFO) Log.i(tag, message)
    }

    /**
     * Errors are written whatever the level.
     */
    fun error(message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
