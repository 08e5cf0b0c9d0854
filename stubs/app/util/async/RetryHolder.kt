// Stand-in for an async-queue internal of a library (obfuscated), for a library branch of app.cast.media.DispatchRunnable.
package app.util.async

class RetryHolder(val owner: Owner) {
    class Owner(val queue: Any)
}
