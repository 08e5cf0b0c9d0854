// Stand-in for the stdlib's ResultKt under the shrunk name the JSON continuations call.
package util;

public final class CoroutineUtilsKt {
    private CoroutineUtilsKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
