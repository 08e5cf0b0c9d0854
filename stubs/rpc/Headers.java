// Stand-in for gRPC metadata (not served).
package rpc;

public class Headers {}
