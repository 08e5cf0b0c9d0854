// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.SourceElement (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias JavaElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
