/*
 * Logs a failed remote config fetch: create stores the given value as reason, invoke casts it to
 * String, and invokeSuspend writes it to the Android error log under the tag SessionConfigFetcher.
 */
package app.settings;

import results.ResultUtils;

import android.util.Log;

import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import internal.SuspendLambda;

import functions.Function2;

public final class SessionConfigErrorLogger extends SuspendLambda implements Function2 {
    public Object reason;

    public SessionConfigErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The arity is fixed at 2 here, whatever value the current instance was built with.
        SessionConfigErrorLogger sessionConfigErrorLogger = new SessionConfigErrorLogger(2, continuation);
        sessionConfigErrorLogger.reason = value;
        return sessionConfigErrorLogger;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SessionConfigErrorLogger) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // A null reason is logged as the text null through string concatenation.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) reason));
        return Unit.INSTANCE;
    }
}
