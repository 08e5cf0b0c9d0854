// Stand-in for kotlin.reflect.jvm's javaField/javaMethod mappings under a shrunk name.
package app.util3

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

object ReflectionUtils {
    @JvmStatic
    fun getJavaField(property: KProperty<*>): Field? = property.javaField

    @JvmStatic
    fun getJavaMethod(function: KFunction<*>): Method? = function.javaMethod
}
