// Stand-in for kotlinx.coroutines' BufferedChannel (internal there), backed by the library's Channel factory.
package app.channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class BufferedChannel<E> protected constructor(delegate: Channel<E>) : Channel<E> by delegate {
    constructor(capacity: Int, onUndeliveredElement: ((E) -> Unit)?) :
        this(Channel<E>(capacity, BufferOverflow.SUSPEND, onUndeliveredElement))
}
