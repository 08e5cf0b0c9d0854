// Stand-in for Firestore internals (Firestore is not served): a stream's state.
package remote

enum class StreamState { Initial, Starting, Open, Healthy, Error, Backoff }
