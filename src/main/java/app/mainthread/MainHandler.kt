/*
 * Creates a Handler on the main Looper whose messages skip display-sync waits where possible, and
 * exposes it once as a coroutine dispatcher.
 */
package app.mainthread

import android.os.Build
import android.os.Build.VERSION_CODES.P
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.asCoroutineDispatcher

internal abstract class MainHandler {

    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Built once when the companion loads. Any reflection failure leaves instance null instead
         * of throwing, so callers must handle null.
         */
        val instance = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

        @JvmStatic
        fun createMainHandler(mainLooper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= P) {
                // From API 28, the static createAsync method is found by reflection and invoked
                // with a null receiver.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, mainLooper) as Handler
            } else {
                val constructor: Constructor<Handler>
                try {
                    constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    return Handler(mainLooper)
                }

                // The arguments match the signature looked up above: the main looper, no callback,
                // and true for the async flag.
                return constructor.newInstance(mainLooper, null, true)
            }
        }
    }

}
