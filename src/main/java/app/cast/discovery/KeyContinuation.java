/*
 * Holds the state of a suspended checkConnection call on SamsungDeviceController. result keeps the
 * resumed value, label the resume point, and L$0 a saved callback.
 */
package app.cast.discovery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the key handler's suspending function.
 */
public final class KeyContinuation extends ContinuationImpl {
    public Function1 L$0;
    public Object result;
    public int label;
    public final SamsungDeviceController owner;

    public KeyContinuation(SamsungDeviceController owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resumption. checkConnection, re-entered here with
        // null arguments, can then reuse this object and its saved fields instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkConnection(null, null, null, this);
    }
}
