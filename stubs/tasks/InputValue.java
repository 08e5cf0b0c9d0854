// Stand-in for a task input of a Google library (internal under this name, not served).
package tasks;

public class InputValue {}
