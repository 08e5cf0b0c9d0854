// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

interface DeclarationContainer {
    fun getContainingDeclaration(): DeclarationContainer?
}
