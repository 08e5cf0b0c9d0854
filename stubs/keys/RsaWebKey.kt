// Stand-in for a jose4j internal under the shortened name the merged code uses
package keys

class RsaWebKey(params: Map<String, Any?>) : WebKey(params)
