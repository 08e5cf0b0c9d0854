// Stand-in for kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation (kotlin-reflect lookup locations under a shrunk name).
package lookup

typealias LookupLocations = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
