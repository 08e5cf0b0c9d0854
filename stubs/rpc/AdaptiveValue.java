// Stand-in for AdaptiveValue (gRPC internals; declared only so the merged classes compile).
package rpc;

public class AdaptiveValue {
    public static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("AdaptiveValue");
    public java.util.concurrent.atomic.AtomicLong value = new java.util.concurrent.atomic.AtomicLong();
    public String name;
}
