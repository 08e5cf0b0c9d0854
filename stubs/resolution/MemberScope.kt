// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package resolution

import descriptors.ClassifierDescriptor
import lookup.LookupLocations
import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberScope {
    fun getContributedClassifier(name: Name, location: LookupLocations): ClassifierDescriptor?
}
