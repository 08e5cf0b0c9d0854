// Stand-in for a jose4j internal under the shortened name the merged code uses
package keys

open class WebKey(val params: Map<String, Any?>) {
    fun excludeParameter(name: String) {}

    companion object {
        @JvmStatic
        fun getString(name: String, params: Map<String, Any?>, required: Boolean): String? {
            val value = params[name] as String?
            if (value == null && required) throw org.jose4j.lang.JoseException("Missing required '$name' parameter.")
            return value
        }
    }
}
