// Stand-in for a library internal under the name the shrunk code uses (not in any served jar).
package symbols;

public final class SymbolName {
    public final String value;

    private SymbolName(String value) {
        this.value = value;
    }

    public static SymbolName of(String value) {
        return new SymbolName(value);
    }
}
