// Stand-in for the data-transport priority (Google datatransport internal under this name, not served).
package priorities;

public enum Priority {
    DEFAULT,
    HIGHEST
}
