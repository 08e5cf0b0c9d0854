// Stand-in for kotlin.Unit under a second shrunk name Java callers use.
package core;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
