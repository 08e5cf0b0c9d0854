// Stand-in for a task result of a Google library (internal under this name, not served).
package tasks;

public class ResultValue {}
