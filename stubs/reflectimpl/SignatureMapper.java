// Stand-in for SignatureMapper (kotlin-reflect internals; declared only so the merged action compiles).
package reflectimpl;

public final class SignatureMapper {
    public static Signature mapSignature(Object descriptor) {
        return null;
    }
    public interface Signature { String asString(); }
}
