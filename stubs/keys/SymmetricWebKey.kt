// Stand-in for a jose4j internal under the shortened name the merged code uses
package keys

import java.security.Key

class SymmetricWebKey(params: Map<String, Any?>) : WebKey(params) {
    /**
     * Octets and key stay null here; jose4j's octet-sequence key decodes them from the "k"
     * parameter.
     */
    var octets: ByteArray? = null
    var key: Key? = null
}
