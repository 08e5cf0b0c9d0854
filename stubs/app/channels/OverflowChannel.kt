// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel (internal there); the overflow mode is the unboxed enum (ordinal + 1).
package app.channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class OverflowChannel<E>(capacity: Int, onBufferOverflow: Int, onUndeliveredElement: ((E) -> Unit)?) :
    BufferedChannel<E>(Channel<E>(capacity, BufferOverflow.entries[onBufferOverflow - 1], onUndeliveredElement))
