// Stand-in for an obfuscated task-library interface (library internals; declared only so the merged runnable compiles).
package handling;

public interface TaskHandler {
    void onTaskResult(android.content.Context context, results.TaskResult result, params.TaskParams params);
}
