// Stand-in for a kotlin-reflect internal (obfuscated name), for a library branch of app.cast.media.SearchResultsAction.
package javascope

import reflectjava.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class ClassRequest(val name: Name, val javaClass: ReflectJavaClass?)
