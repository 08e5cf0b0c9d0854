// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

import java.util.Map;

import encoding.CodedOutput;

public class FieldSet {
    public static final FieldSet DEFAULT = new FieldSet();

    public boolean hasLazyField;
    public Map<Object, Object> fields;

    public static int elementSize(FieldKind kind, Object element) {
        return 0;
    }

    public static void writeElement(CodedOutput output, FieldKind kind, Object element) {}
}
