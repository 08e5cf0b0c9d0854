// Stand-in for SignatureTables (kotlin-reflect internals; declared only so the merged callback compiles).
package signatures;

public final class SignatureTables {
    public static java.util.Map<Object, Object> signatureMap = new java.util.HashMap<>();
}
