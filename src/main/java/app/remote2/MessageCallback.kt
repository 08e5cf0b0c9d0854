package app.remote2

import android.os.Handler
import android.os.Message

/** Recycles on the main thread the resources posted with message code 1. [kind] is unused. */
class MessageCallback(private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Other codes return false, so the Handler's own handleMessage still gets them.
        if (msg.what != 1) return false
        (msg.obj as Recyclable).recycle()
        return true
    }
}
