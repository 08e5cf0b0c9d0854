// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package channel;

public enum ChannelState {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
