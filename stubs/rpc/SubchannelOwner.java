// Stand-in for SubchannelOwner (gRPC internals; declared only so the merged classes compile).
package rpc;

public class SubchannelOwner {
    public Subchannel subchannel;
}
