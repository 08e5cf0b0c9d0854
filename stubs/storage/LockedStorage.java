// Stand-in for LockedStorage (kotlin-reflect internals; declared only so the merged action compiles).
package storage;

public class LockedStorage {
}
