// Stand-in for a jose4j internal under the shortened name the merged code uses
package encoding

class Base64UrlCodec(val lineSeparator: ByteArray?, val lineLength: Int, val urlSafe: Boolean) {
    fun decode(text: String?): ByteArray = java.util.Base64.getUrlDecoder().decode(text ?: "")
}
