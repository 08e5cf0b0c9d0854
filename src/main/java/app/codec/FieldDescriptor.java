/*
 * Names a field and carries a map of properties. Two descriptors are equal when both the name and
 * the properties are equal, and the hash mixes both so that it agrees with equals.
 */
package app.codec;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Gives a descriptor with no properties, which equals any other descriptor with the same name
     * and an empty map.
     */
    public static FieldDescriptor named(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor other = (FieldDescriptor) obj;
        if (!this.name.equals(other.name)) {
            return false;
        }
        return this.properties.equals(other.properties) ? z : false;
    }

    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        Collection values = this.properties.values();
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + values + "}";
    }
}
