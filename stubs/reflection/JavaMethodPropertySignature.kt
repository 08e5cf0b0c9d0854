// Stand-in for kotlin-reflect's JvmPropertySignature.JavaMethodProperty under a shrunk name.
package reflection

import java.lang.reflect.Method

class JavaMethodPropertySignature(@JvmField val getterMethod: Method, @JvmField val setterMethod: Method?)
