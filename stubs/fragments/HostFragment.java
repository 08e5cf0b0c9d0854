// Stand-in for a host fragment of a library (internal under this name, not in any served jar).
package fragments;

public class HostFragment {}
