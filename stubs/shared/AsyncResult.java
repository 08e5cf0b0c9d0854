// Stand-in for a listenable future of a Google library (internal under this name, not served).
package shared;

public interface AsyncResult {}
