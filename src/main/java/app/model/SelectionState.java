/*
 * Serializable selection snapshot built from a list of names. items always starts as null, and
 * iconRes gets a fixed default resource id.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class SelectionState implements Serializable {
    public final ArrayList items;
    public final ArrayList names;
    public final Integer iconRes;

    public SelectionState(ArrayList names) {
        Integer defaultIconRes = Integer.valueOf(2131820551);
        this.items = null;
        this.names = names;
        this.iconRes = defaultIconRes;
    }
}
