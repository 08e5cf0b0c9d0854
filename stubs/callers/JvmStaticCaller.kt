// Stand-in for kotlin-reflect's JvmStaticCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class JvmStaticCaller(method: Method) : MemberCaller<Method>(method)
