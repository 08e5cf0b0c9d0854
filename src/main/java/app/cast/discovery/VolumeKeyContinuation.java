/*
 * Holds the state of a suspended handlePowerRequest call on SamsungDeviceController. The context,
 * callback and view model are kept in L$0 to L$2, and label records where to continue.
 */
package app.cast.discovery;

import android.content.Context;

import app.connection3.RemoteViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the key handler's suspending function.
 */
public final class VolumeKeyContinuation extends ContinuationImpl {
    public Context L$0;
    public Function1 L$1;
    public RemoteViewModel L$2;
    public Object result;
    public int label;
    public final SamsungDeviceController owner;

    public VolumeKeyContinuation(SamsungDeviceController owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resumption. handlePowerRequest, re-entered with null arguments, can
        // then take its state from these saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handlePowerRequest(null, null, null, this);
    }
}
