// Stand-in for a shrunk lifecycle dispatch queue (not in the served lifecycle jars).
package androidx.lifecycle;

public final class DispatchQueue {
    public static void a(DispatchQueue queue, Runnable runnable) {
        runnable.run();
    }
}
