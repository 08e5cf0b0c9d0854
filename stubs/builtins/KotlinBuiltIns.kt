// Stand-in for kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns (kotlin-reflect built-ins under a shrunk name).
package builtins

typealias KotlinBuiltIns = kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
