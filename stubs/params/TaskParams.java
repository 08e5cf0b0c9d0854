// Stand-in for an obfuscated task-library class (library internals; declared only so the merged runnable compiles).
package params;

public class TaskParams {
}
