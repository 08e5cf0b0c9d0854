// Stand-in for a Firebase sessions event (internal under this name, not served).
package sessions;

public class SessionEvent {}
