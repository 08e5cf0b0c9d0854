// Stand-in for Firestore internals (Firestore is not served): a watch/write stream as the code calls it.
package remote

import headers.StreamStatus

interface RemoteStream {
    fun onNext(message: com.google.protobuf.a)
    fun isStarted(): Boolean
    fun close(finalState: StreamState, status: StreamStatus)
}
