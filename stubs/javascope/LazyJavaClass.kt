// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import javacontext.ResolverContext
import model.ClassDescriptor
import reflectjava.ReflectJavaClass

class LazyJavaClass(val context: ResolverContext, val owner: Any, val javaClass: ReflectJavaClass, val outer: Any?) : ClassDescriptor
