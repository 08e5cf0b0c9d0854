// Stand-in for an obfuscated task-library class (library internals; declared only so the merged runnable compiles).
package results;

public class TaskResult {
}
