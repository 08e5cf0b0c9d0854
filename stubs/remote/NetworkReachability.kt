// Stand-in for Firestore internals (Firestore is not served): the network reachability states.
package remote

enum class NetworkReachability { UNREACHABLE, REACHABLE }
