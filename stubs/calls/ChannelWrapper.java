// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package calls;

import channel.ChannelState;

public class ChannelWrapper {
    public static class Delegate {
        public ChannelState currentState() {
            return ChannelState.IDLE;
        }
    }

    public final Delegate delegate = new Delegate();

    public void notifyWhenStateChanged(ChannelState state, Runnable callback) {}
}
