// Stand-in for kotlin-reflect's Caller hierarchy: a member and, when bound, its receiver.
package callers

abstract class MemberCaller<out M>(@JvmField val member: M)
