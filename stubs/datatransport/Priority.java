// Stand-in for the data-transport priority (Google datatransport internal under this name, not served).
package datatransport;

public enum Priority {
    DEFAULT
}
