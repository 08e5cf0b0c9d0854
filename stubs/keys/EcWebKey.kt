// Stand-in for a jose4j internal under the shortened name the merged code uses
package keys

class EcWebKey(params: Map<String, Any?>) : WebKey(params)
