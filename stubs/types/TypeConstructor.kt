// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package types

import descriptors.ClassifierDescriptor

interface TypeConstructor {
    fun getDeclarationDescriptor(): ClassifierDescriptor?
}
