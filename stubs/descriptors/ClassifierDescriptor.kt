// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor (kotlin-reflect descriptor model under a shrunk name).
package descriptors

typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
