// Stand-in for the data-transport drop reasons (Google datatransport internal under this name, not served).
package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
