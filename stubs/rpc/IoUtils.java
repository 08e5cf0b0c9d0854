// Stand-in for IoUtils (gRPC internals; declared only so the merged classes compile).
package rpc;

public final class IoUtils {
    public static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("IoUtils");
}
