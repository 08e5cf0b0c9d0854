/*
 * Holds one AdapterOwner reference given at construction and has no behavior of its own.
 */
package app.cast.discovery;

import app.adapter.AdapterOwner;

public final class KeyRepository {
    public final AdapterOwner adapter;

    public KeyRepository(AdapterOwner adapter) {
        this.adapter = adapter;
    }
}
