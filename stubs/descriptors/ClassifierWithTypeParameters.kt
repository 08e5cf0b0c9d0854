// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters (kotlin-reflect descriptor model under a shrunk name).
package descriptors

typealias ClassifierWithTypeParameters = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
