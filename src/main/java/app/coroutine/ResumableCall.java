/*
 * Keeps the suspended state of a call into ServiceFactory.requestLastUsed, which is its label,
 * last result and a saved action. On resumption it re-enters that method and passes itself as the
 * continuation.
 */
package app.coroutine;

import app.provider.ServiceFactory;

import functions.UnaryAction;

import coroutines.Continuation2;

import continuations.SuspendContinuation;

public final class ResumableCall extends SuspendContinuation {
    public int label;
    public final ServiceFactory owner;
    public Object result;
    public UnaryAction state;

    public ResumableCall(ServiceFactory serviceFactory, Continuation2 continuation2) {
        super(continuation2);
        this.owner = serviceFactory;
    }

    @Override // continuations.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering requestLastUsed and leaves the lower bits
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestLastUsed(null, null, this);
    }
}
