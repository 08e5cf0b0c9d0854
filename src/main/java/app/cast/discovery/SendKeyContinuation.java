/*
 * Holds the state of a suspended sendCommands call on SamsungDeviceController. Across the
 * suspension it keeps a context, a VolumeIntent, a callback and a view model in L$0 to L$3, and
 * three ints in I$0 to I$2. label records the resume point.
 */
package app.cast.discovery;

import android.content.Context;

import app.connection3.RemoteViewModel;
import app.fallbacktext.VolumeIntent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Continuation for the key handler's suspending function.
 */
public final class SendKeyContinuation extends ContinuationImpl {
    public Context L$0;
    public VolumeIntent L$1;
    public Function1 L$2;
    public RemoteViewModel L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final SamsungDeviceController owner;

    public SendKeyContinuation(SamsungDeviceController owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption. sendCommands, re-entered with null arguments, can then
        // rebuild its locals, including the three ints, from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendCommands(null, null, null, this);
    }
}
