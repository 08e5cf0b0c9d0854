// Stand-in for kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation (kotlin-reflect lookup location under a shrunk name).
package lookup

typealias LookupSource = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
