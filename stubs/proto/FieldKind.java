// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package proto;

public enum FieldKind {
    GROUP,
    OTHER;

    public final ValueKind valueKind = ValueKind.OTHER;
    public final int wireType = 0;

    public ValueKind getValueKind() {
        return valueKind;
    }

    public int getWireType() {
        return wireType;
    }
}
