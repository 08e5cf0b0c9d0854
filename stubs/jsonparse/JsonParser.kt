// Stand-in for a jose4j internal under the shortened name the merged code uses
package jsonparse

object JsonParser {
    @JvmStatic
    fun parse(json: String): Map<String, Any?> = org.jose4j.json.JsonUtil.parseJson(json)
}
