/*
 * Holds the state of a suspended handle call on EventReceiver. The context, callback and view
 * model are kept in L$0 to L$2 across the suspension, and label records where to continue.
 */
package app.cast.discovery;

import android.content.Context;

import app.connection3.RemoteViewModel;
import app.events.EventReceiver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the event receiver's suspending function.
 */
public final class ReceiverContinuation extends ContinuationImpl {
    public Context L$0;
    public Function1 L$1;
    public RemoteViewModel L$2;
    public Object result;
    public int label;
    public final EventReceiver owner;

    public ReceiverContinuation(EventReceiver owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption. handle, called again with null arguments, can then
        // restore the context, callback and view model from the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
