// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.jose

object JoseHelper {
    @JvmStatic
    fun bitLength(byteLength: Int): Int = byteLength * 8

    @JvmStatic
    fun describe(t: Throwable): String = t.toString()
}
