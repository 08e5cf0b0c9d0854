// Stand-in for kotlin-reflect's TypeAttributes.Empty under the name the code reads.
package types

object TypeAttributes {
    @JvmField
    val EMPTY: kotlin.reflect.jvm.internal.impl.types.TypeAttributes = emptyAttributes()

    private fun emptyAttributes(): kotlin.reflect.jvm.internal.impl.types.TypeAttributes {
        val companion = kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion
        return companion.empty
    }
}
