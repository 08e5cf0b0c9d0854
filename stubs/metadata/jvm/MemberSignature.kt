// Stand-in for memberkeys.MemberKey (kotlin-reflect's member signature, the same thing as memberkeys.MemberKey).
package metadata.jvm

typealias MemberSignature = memberkeys.MemberKey
