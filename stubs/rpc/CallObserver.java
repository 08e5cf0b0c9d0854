// Stand-in for CallObserver (gRPC internals; declared only so the merged classes compile).
package rpc;

public interface CallObserver {
}
