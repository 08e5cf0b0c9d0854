// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package realtime;

public final class RetryTask implements Runnable {
    public RetryTask(Object owner, int httpStatusCode, long templateVersion) {}

    @Override
    public void run() {}
}
