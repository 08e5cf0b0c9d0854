// Stand-in for kotlin-reflect's protobuf GeneratedMessageLite extension factories under their shrunk names.
package T8;

public final class o_2 {
    private o_2() {
    }

    /** A singular extension of containingDefault's message type. */
    public static n_2 f(Object containingDefault, Object defaultValue, Object messageDefault, int number, P type, Class<?> singularType) {
        // Drops messageDefault, which protobuf keeps for message-typed extensions.
        return new n_2(containingDefault, defaultValue, number, type, singularType);
    }

    /** A repeated extension of containingDefault's message type; its default is the empty list. */
    public static n_2 e(Object containingDefault, Object messageDefault, int number, P type, Class<?> singularType) {
        return new n_2(containingDefault, java.util.Collections.emptyList(), number, type, singularType);
    }
}
