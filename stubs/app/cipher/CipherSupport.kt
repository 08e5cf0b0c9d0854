// Stand-in for a library internal merged into app.util5.ServiceProvider (not served under this name)
package app.cipher

object CipherSupport {
    @JvmStatic
    fun isAvailable(keyByteLength: Int, transformation: String): Boolean = try {
        javax.crypto.Cipher.getInstance(transformation)
        javax.crypto.Cipher.getMaxAllowedKeyLength("AES") >= keyByteLength * 8
    } catch (e: Exception) {
        false
    }
}
