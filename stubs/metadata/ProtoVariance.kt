// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package metadata

enum class ProtoVariance {
    IN, OUT, INV, STAR
}
