// Stand-in for Gson's private (de)serialization context of its tree adapter (not reachable from outside Gson).
package support

/** The context an adapter hands to its serializer; [kind] tells the owning adapter. */
class AdapterContext(val kind: Int)
