// Stand-in for Firestore internals (Firestore is not served): a stream's callback, holding its stream.
package callbacks

class StreamCallback(@JvmField val stream: Any?)
