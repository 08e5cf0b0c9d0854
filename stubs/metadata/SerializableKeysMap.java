// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package metadata;

public final class SerializableKeysMap {
    public final Object owner;
    public Object map;
    public Object pendingWrite;

    public SerializableKeysMap(Object owner, boolean internal) {
        this.owner = owner;
    }
}
