// Stand-in for the stdlib's ResultKt under the shrunk name the decompiled continuations call.
package results;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
