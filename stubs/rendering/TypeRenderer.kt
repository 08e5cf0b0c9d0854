// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package rendering

import descriptors.DeclarationContainer

class TypeRenderer {
    fun render(declaration: DeclarationContainer): String = declaration.toString()

    companion object {
        @JvmField
        val fqNameRenderer = TypeRenderer()
    }
}
