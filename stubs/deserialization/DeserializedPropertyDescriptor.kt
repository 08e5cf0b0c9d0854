// Stand-in for kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor (kotlin-reflect descriptor model under a shrunk name).
package deserialization

typealias DeserializedPropertyDescriptor = kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
