// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor (kotlin-reflect descriptor model under a shrunk name).
package params

typealias ParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
