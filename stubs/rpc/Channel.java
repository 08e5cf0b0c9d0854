// Stand-in for Channel (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface Channel {
}
