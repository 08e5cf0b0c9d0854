// Stand-in for kotlin-reflect's special name constants under a shrunk name.
package names

object NameConstants {
    const val CONTEXT_RECEIVER_PREFIX = "_context_receiver"
}
