// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package descriptors

import resolution.MemberScope

interface ClassDescriptor : ClassifierDescriptor {
    fun getInnerClassesScope(): MemberScope
}
