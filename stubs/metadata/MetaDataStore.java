// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package metadata;

public final class MetaDataStore {
    public MetaDataStore(Object fileStore) {}
}
