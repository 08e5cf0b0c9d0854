/*
 * A coroutine body that handles json by case. A non-null json has its string form passed with key
 * to f.z().k, while a null json passes only key to f.z().f. It never suspends and always yields
 * null. create copies json and key into a fresh instance per run, and invoke runs that copy at
 * once and discards its result.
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

public final class SaveJsonContinuation extends SuspendLambda implements Function2 {
    public final JSONObject json;
    public final String key;

    public SaveJsonContinuation(JSONObject jSONObject, String str, Continuation2 continuation) {
        super(2, continuation);
        this.json = jSONObject;
        this.key = str;
    }

    @Override // continuations.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SaveJsonContinuation(this.json, this.key, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((SaveJsonContinuation) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.instance);
        return null;
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtilsKt.throwOnFailure(obj);
        String str = this.key;
        JSONObject jSONObject = this.json;
        // The null check picks which of the two calls runs. For example, an object holding x set
        // to 2 is passed as the text {"x":2}.
        if (jSONObject != null) {
            App app = App.Companion.getInstance();
            f.z().k(str, jSONObject.toString());
        } else {
            App app2 = App.Companion.getInstance();
            f.z().f(str);
        }
        return null;
    }
}
