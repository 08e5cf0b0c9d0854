// Stand-in for MemberSignature (kotlin-reflect internals; declared only so the merged callback compiles).
package binaryclass;

public class MemberSignature {
    public MemberSignature(String signature) {
    }
}
