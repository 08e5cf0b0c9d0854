/*
 * Holds the suspended state of RemoteSettings.updateRollout; invokeSuspend stores the resumed
 * value in input, sets label's sign bit and calls updateRollout again with this object.
 */
package app.settings;

import coroutines.Continuation;

import internal.ContinuationImpl;

public final class SessionStepContinuation extends ContinuationImpl {
    public Object input;
    public final RemoteSettings owner;
    public int label;
    public RemoteSettings stepOwner;

    public SessionStepContinuation(RemoteSettings remoteSettings, Continuation continuation) {
        super(continuation);
        owner = remoteSettings;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        input = value;
        label |= Integer.MIN_VALUE;
        return owner.updateRollout(this);
    }
}
