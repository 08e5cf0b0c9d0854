// Stand-in for a messaging library internal (obfuscated), for a library branch of app.cast.discovery.AppFetchReference.
package app.policies

object AcceptAllPolicy
