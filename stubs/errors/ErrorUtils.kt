// Stand-in for kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils (kotlin-reflect error-type helpers under a shrunk name).
package errors

typealias ErrorUtils = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
