// Stand-in for a firebase-sessions internal (not served) that RemoteConfigContinuation keeps across a suspension.
package state;

public class StateHolder {
}
