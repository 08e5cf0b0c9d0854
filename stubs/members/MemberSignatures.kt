// Stand-in for kotlin-reflect's JVM built-in signature sets (stripped from the served jar).
package members

/**
 * All empty in this stub, unlike kotlin-reflect's filled sets, so no signature matches.
 */
object MemberSignatures {
    @JvmField
    val hiddenSignatures: Set<String> = emptySet()

    @JvmField
    val visibleSignatures: Set<String> = emptySet()

    @JvmField
    val deprecatedListMethodSignatures: Set<String> = emptySet()

    @JvmField
    val dropSignatures: Set<String> = emptySet()
}
