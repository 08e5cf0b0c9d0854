/*
 * Applies one key change to a MutablePreferences and hands the result to
 * SettingsStore.writePreferences. create stores the preferences it receives in mutablePrefs,
 * invoke casts its first argument to MutablePreferences, and invokeSuspend then sets or removes
 * the key.
 */
package app.settings;

import results.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import app.storage.SettingsStore;

import internal.SuspendLambda;

import functions.Function2;

public final class PreferenceUpdater extends SuspendLambda implements Function2 {
    public final Preferences.Key key;
    /**
     * Set only by create, so invokeSuspend needs an instance made through create or invoke.
     */
    public Object mutablePrefs;
    public final SettingsStore owner;
    public final Object value;

    public PreferenceUpdater(Object value, Preferences.Key key, SettingsStore settingsStore, Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.key = key;
        this.owner = settingsStore;
    }

    @Override
    public final Continuation create(Object prefs, Continuation continuation) {
        PreferenceUpdater preferenceUpdater = new PreferenceUpdater(this.value, this.key, this.owner, continuation);
        preferenceUpdater.mutablePrefs = prefs;
        return preferenceUpdater;
    }

    @Override
    public final Object invoke(Object prefs, Object continuation) {
        return ((PreferenceUpdater) create((MutablePreferences) prefs, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
        Preferences.Key key = this.key;
        Object newValue = this.value;
        // A null value removes the key instead of storing null. For example, a null value on an
        // existing key deletes it, while any other value overwrites it.
        if (newValue != null) {
            mutablePreferences.set(key, newValue);
        } else {
            mutablePreferences.remove(key);
        }
        // The owner receives the same preferences object after the change has been applied.
        SettingsStore.writePreferences(this.owner, mutablePreferences);
        return Unit.INSTANCE;
    }
}
