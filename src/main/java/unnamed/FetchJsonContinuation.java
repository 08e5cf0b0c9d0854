/*
 * A coroutine body that passes key and null to f.z().d and parses the returned string into a
 * JSONObject, or returns null when d returns null. It finishes without suspending. create copies
 * key into a fresh instance for each run, and invoke starts that copy with the unit value. Any
 * exception thrown inside, including a parse error, is rethrown unchanged to the caller.
 */
package unnamed;

import com.bumptech.glide.f;
import com.bravovik.remoteforsamsung.App;

import continuations.SuspendLambda;

import core.UnitValue;

import coroutines.Continuation2;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;

import util.CoroutineUtilsKt;

public final class FetchJsonContinuation extends SuspendLambda implements Function2 {
    public final String key;

    public FetchJsonContinuation(String str, Continuation2 continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override // continuations.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FetchJsonContinuation(this.key, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The new instance runs at once, and its result is
        // returned directly.
        return ((FetchJsonContinuation) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.instance);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtilsKt.throwOnFailure(obj);
            App app = App.Companion.getInstance();
            String stored = f.z().d(this.key, null);
            // For example, the string {"a":1} becomes a JSONObject with one field. Text that is
            // not valid JSON makes the constructor throw JSONException, which the catch passes on
            // unchanged.
            return stored != null ? new JSONObject(stored) : null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
