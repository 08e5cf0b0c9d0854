// Stand-in for a kotlin-reflect internal under the name the shrunk code uses (not in the served jar).
package params;

import types.TypeRef;

public class ValueParam {
    public final Object owner;
    public final int index;
    public final Object annotations;
    public final Object name;
    public final TypeRef type;
    private final boolean declaresDefault;
    private final boolean crossinline;
    private final boolean noinline;
    public final TypeRef varargElementType;
    public final Object source;

    /**
     * The original argument is ignored in this stub, unlike kotlin-reflect's value parameter,
     * which keeps it and reports itself as original when it is null.
     */
    public ValueParam(Object owner, Object original, int index, Object annotations, Object name, TypeRef type,
            boolean declaresDefault, boolean crossinline, boolean noinline, TypeRef varargElementType, Object source) {
        this.owner = owner;
        this.index = index;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.declaresDefault = declaresDefault;
        this.crossinline = crossinline;
        this.noinline = noinline;
        this.varargElementType = varargElementType;
        this.source = source;
    }

    public boolean declaresDefaultValue() {
        return declaresDefault;
    }

    public boolean isCrossinline() {
        return crossinline;
    }

    public boolean isNoinline() {
        return noinline;
    }
}
