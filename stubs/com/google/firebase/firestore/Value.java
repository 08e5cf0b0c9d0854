// Stand-in for Cloud Firestore (not served on Maven Central): a stored value (scalar, list or map).
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * getMapValue returns this same value and getArrayValue a plain list, while Firestore's proto
 * Value gives separate MapValue and ArrayValue messages, and scalars are kept as one untyped
 * object.
 */
public final class Value {
    private final Object scalar;
    private final List<Value> arrayValue;
    private final Map<String, Value> mapValue;

    private Value(Object scalar, List<Value> arrayValue, Map<String, Value> mapValue) {
        this.scalar = scalar;
        this.arrayValue = arrayValue;
        this.mapValue = mapValue;
    }

    public static Value of(Object scalar) {
        return new Value(scalar, null, null);
    }

    public static Value ofList(List<Value> values) {
        return new Value(null, values, null);
    }

    public static Value ofMap(Map<String, Value> fields) {
        return new Value(null, null, fields);
    }

    /** This value itself, as the wire form it is kept in. */
    public Value getProto() {
        return this;
    }

    public boolean hasMapValue() {
        return mapValue != null;
    }

    public boolean hasArrayValue() {
        return arrayValue != null;
    }

    public Value getMapValue() {
        return this;
    }

    public Map<String, Value> getFieldsMap() {
        return mapValue != null ? mapValue : Collections.emptyMap();
    }

    public List<Value> getArrayValue() {
        return arrayValue != null ? arrayValue : Collections.emptyList();
    }

    public Object getScalar() {
        return scalar;
    }
}
