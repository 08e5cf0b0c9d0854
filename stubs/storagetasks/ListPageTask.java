// Stand-in for ListPageTask (Firebase Storage internals; declared only so the merged callback compiles).
package storagetasks;

public class ListPageTask implements Runnable {
    public ListPageTask(Object folder, Object pageToken, com.google.android.gms.tasks.TaskCompletionSource<?> source) {
    }
    @Override public void run() { }
}
