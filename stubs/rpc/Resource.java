// Stand-in for Resource (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface Resource {
}
