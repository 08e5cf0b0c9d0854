// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias DescriptorVisibilities = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
