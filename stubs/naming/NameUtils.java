// Stand-in for NameUtils (kotlin-reflect internals; declared only so the merged callback compiles).
package naming;

public final class NameUtils {
    public static String CONTEXT_RECEIVER_PREFIX = "_context_receiver";
}
