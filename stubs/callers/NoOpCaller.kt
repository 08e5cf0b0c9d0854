// Stand-in for kotlin-reflect's ThrowingCaller.
package callers

class NoOpCaller private constructor() : MemberCaller<Any?>(null) {
    companion object {
        @JvmField
        val instance = NoOpCaller()
    }
}
