// Stand-in for kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker (kotlin-reflect type checker under a shrunk name).
package typecheck

typealias TypeChecker = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
