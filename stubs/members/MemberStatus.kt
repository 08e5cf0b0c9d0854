// Stand-in for kotlin-reflect's JDK member status enum (private there).
package members

enum class MemberStatus { HIDDEN, VISIBLE, DEPRECATED_LIST_METHODS, NOT_CONSIDERED, DROP }
