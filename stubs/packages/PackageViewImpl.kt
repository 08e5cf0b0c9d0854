// Stand-in for a kotlin-reflect internal under the shortened name the merged code uses
package packages

import resolution.MemberScope

abstract class PackageViewImpl {
    abstract val memberScope: MemberScope
}
