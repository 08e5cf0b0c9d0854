// Stand-in for kotlinx.coroutines' Channel.CHANNEL_DEFAULT_CAPACITY (internal there).
package app.channels

object ChannelDefaults {
    /**
     * Unlike kotlinx.coroutines, a value outside 1 until Int.MAX_VALUE is not rejected here.
     */
    @JvmField
    val capacity: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
