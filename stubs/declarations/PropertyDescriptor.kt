// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias PropertyDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
