// Stand-in for kotlin-reflect's KPropertyImpl accessor as the code reads it (the property behind a getter or setter).
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import java.lang.reflect.Field
import java.lang.reflect.Method

interface PropertyHolder<out V, out R> {
    fun property(): Property
    fun isBound(): Boolean
    fun accessorDescriptor(): CallableMemberDescriptor

    interface Property {
        val signature: String
        val container: Container
        val javaField: Lazy<Field?>
        val rawBoundReceiver: Any?
        fun descriptor(): PropertyDescriptor
    }

    interface Container {
        fun findMethod(name: String, desc: String): Method?
    }
}
