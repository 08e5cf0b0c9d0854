// Stand-in for kotlin-reflect's protobuf GeneratedMessageLite.GeneratedExtension under its shrunk name.
package T8;

public final class n_2 {
    public final Object containingDefault;
    public final Object defaultValue;
    public final int number;
    public final P type;
    public final Class<?> singularType;

    public n_2(Object containingDefault, Object defaultValue, int number, P type, Class<?> singularType) {
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.number = number;
        this.type = type;
        this.singularType = singularType;
    }
}
