// Stand-in for Attributes (gRPC internals; declared only so the merged classes compile).
package rpcattrs;

public class Attributes {
}
