// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.ClassKind (kotlin-reflect descriptor model under a shrunk name).
package declarations

typealias ClassKind = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
