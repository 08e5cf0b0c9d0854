// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package metadata

enum class ProtoVisibility {
    INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL
}
