// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package storage;

public final class ArrayFlagConsumer {
    public ArrayFlagConsumer(Object[] flags, int kind) {}
}
