// Stand-in for obfuscated future-completion helpers of Guava's concurrent utilities (only library branches of app.ui.DispatchRunnable call them).
package futures

object Util {
    @JvmStatic
    fun a(result: SettableResult, listener: Runnable, value: Any?) {
    }

    @JvmStatic
    fun c(future: ObservableFuture, result: SettableResult, transform: AsyncTransform) {
    }
}
