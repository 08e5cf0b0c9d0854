// Stand-in for RunnableCallable (Firestore queue internals; declared only so the merged classes compile).
package helpers;

public class RunnableCallable implements java.util.concurrent.Callable<Object> {
    public Runnable runnable;
    public RunnableCallable(Runnable runnable, int kind) { this.runnable = runnable; }
    @Override public Object call() { runnable.run(); return null; }
}
