// Stand-in for kotlin-reflect's UnderlyingMethodCaller caller (Caller implementations are internal there).
package callers

import java.lang.reflect.Field
import java.lang.reflect.Method

class UnderlyingMethodCaller(method: Method, @JvmField val parameterTypes: List<Class<*>>) : MemberCaller<Method>(method)
