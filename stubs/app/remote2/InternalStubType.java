// Stand-in for gRPC's CallOptions.Key (gRPC is not served) under the shrunk name StubDefaults uses.
package app.remote2;

public final class InternalStubType {
    private final int kind;
    private final String name;
    private final Object defaultValue;
    private final boolean required;

    public InternalStubType(int kind, String name, Object defaultValue, boolean required) {
        this.kind = kind;
        this.name = name;
        this.defaultValue = defaultValue;
        this.required = required;
    }
}
