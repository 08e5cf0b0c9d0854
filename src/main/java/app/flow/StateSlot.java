/*
 * Holds one nullable volatile state that stateUpdater swaps atomically. The updater binds to the
 * field by its name "_state".
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.Nullable;

public final class StateSlot extends B9.b {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    @Nullable
    private volatile Object _state;
}
