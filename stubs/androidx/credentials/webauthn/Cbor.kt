// Stand-in for androidx.credentials' CBOR encoder key comparator (androidx.credentials is not on the class path).
package androidx.credentials.webauthn

import kotlin.jvm.internal.w_2

object Cbor {
    /** Canonical CBOR key order: shorter encodings first, then bytewise unsigned. */
    @JvmStatic
    fun a(owner: w_2, first: ByteArray, second: ByteArray): Int {
        if (first.size != second.size) return first.size - second.size
        for (i in first.indices) {
            val diff = (first[i].toInt() and 0xff) - (second[i].toInt() and 0xff)
            if (diff != 0) return diff
        }
        return 0
    }
}
