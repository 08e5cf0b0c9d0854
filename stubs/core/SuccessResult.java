// Stand-in for kotlin.Result's boxed form (its box-impl can't be called from Java) under the shrunk name LoadingContinuation uses.
package core;

public final class SuccessResult {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }
}
