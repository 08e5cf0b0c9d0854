// Stand-in for SignatureParts (kotlin-reflect internals; declared only so the merged callback compiles).
package enhancement;

public class SignatureParts {
    public boolean isCovariant;
    public Object context;
}
