/*
 * Holds the suspended state of RemoteConfigFetcher.fetchConfig. On resumption, invokeSuspend
 * stores the result in input, sets the sign bit of label and re-enters fetchConfig with this same
 * object.
 */
package app.settings;

import coroutines.Continuation;

import internal.ContinuationImpl;

import state.StateHolder;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public Object input;
    public final RemoteConfigFetcher owner;
    public int label;
    public Object result;
    public StateHolder stateHolder;

    public RemoteConfigContinuation(RemoteConfigFetcher remoteConfigFetcher, Continuation continuation) {
        super(continuation);
        owner = remoteConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        input = value;
        label |= Integer.MIN_VALUE;
        return owner.fetchConfig(this);
    }
}
