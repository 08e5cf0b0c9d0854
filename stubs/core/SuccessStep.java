// Stand-in for a Firebase Remote Config task step (internal, not served): kind 6 ends with no value, other kinds pass the value on.
package core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SuccessStep implements SuccessContinuation<Object, Object> {
    private final int kind;

    public SuccessStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Object value) {
        return Tasks.forResult(kind == 6 ? null : value);
    }
}
