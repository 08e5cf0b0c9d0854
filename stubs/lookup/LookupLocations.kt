// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package lookup

enum class LookupLocations {
    FROM_DESERIALIZATION
}
