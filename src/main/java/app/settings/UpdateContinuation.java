/*
 * Holds the suspended state of SettingsStore.update; invokeSuspend stores the resumed value, sets
 * label's sign bit and re-enters update with null for both leading arguments and this object.
 */
package app.settings;

import coroutines.Continuation;

import internal.ContinuationImpl;

import app.storage.SettingsStore;

public final class UpdateContinuation extends ContinuationImpl {
    public Object input;
    public final SettingsStore owner;
    public int label;

    public UpdateContinuation(SettingsStore settingsStore, Continuation continuation) {
        super(continuation);
        owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        input = value;
        label |= Integer.MIN_VALUE;
        return owner.update(null, null, this);
    }
}
