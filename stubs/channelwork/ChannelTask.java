// Stand-in for ChannelTask (gRPC internals; declared only so the merged classes compile).
package channelwork;

public class ChannelTask {
    public Object channel;
}
