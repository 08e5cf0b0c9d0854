// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.Modality (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias Modality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
