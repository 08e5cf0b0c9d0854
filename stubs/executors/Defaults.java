// Stand-in for a Firebase executors holder under a shrunk name (not served): read once as INSTANCE.
package executors;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
