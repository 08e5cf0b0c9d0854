// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import javacontext.ResolverContext
import kotlin.reflect.jvm.internal.impl.name.FqName

class LazyPackageScope(val ownerFragment: PackageFragment, val context: ResolverContext) {
    class PackageFragment(val fqName: FqName)
}
