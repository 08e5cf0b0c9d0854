// Stand-in for StorageManager (kotlin-reflect internals; declared only so the merged classes compile).
package storage;

public interface StorageManager {
}
